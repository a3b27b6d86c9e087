package us.zoom.proguard

/**
 * What the recording control bar draws: start when not recording; pause or resume (by [isPaused])
 * and stop while recording. Each button runs its own action.
 */
data class RecordingControlItem(
    val isRecording: Boolean,
    val isPaused: Boolean,
    val onPause: () -> Unit,
    val onResume: () -> Unit,
    val onStop: () -> Unit,
    val onStart: () -> Unit,
) {
    companion object {
        /** The bar state the controller publishes: recording once started or paused. */
        fun of(item: RecordingBarItem): RecordingControlItem = RecordingControlItem(
            isRecording = item.isInProgress || item.isPaused,
            isPaused = item.isPaused,
            onPause = item.onPause,
            onResume = item.onResume,
            onStop = item.onStop,
            onStart = item.onStart,
        )
    }
}
