package us.zoom.proguard

/**
 * State of the recording control bar with its four actions. Only the actions that fit the state
 * are offered: start when nothing records, pause or resume while recording, stop once started.
 */
data class RecordingBarItem(
    val isPaused: Boolean,
    val isInProgress: Boolean,
    val onStart: () -> Unit,
    val onPause: () -> Unit,
    val onResume: () -> Unit,
    val onStop: () -> Unit,
) {
    val canStart: Boolean get() = !isInProgress && !isPaused
    val canPause: Boolean get() = isInProgress && !isPaused
    val canResume: Boolean get() = isPaused
    val canStop: Boolean get() = isInProgress || isPaused
}
