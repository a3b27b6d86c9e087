package us.zoom.proguard

import us.zoom.meeting.inperson.data.ZmToolbarBtnItem

/**
 * What the in-person page shows at the bottom: the full bar, the collapsed mini bar, the
 * recording controls, or (for the floating overlay) the recording pill.
 */
sealed class InPersonBottomBarState {

    /** Full bar: pause/resume on the left, done on the right. */
    data class Default(
        val isRecording: Boolean,
        val leftItem: ZmToolbarBtnItem,
        val rightItem: ZmToolbarBtnItem,
    ) : InPersonBottomBarState() {
        val items: BottomBarItems get() = BottomBarItems(isRecording, leftItem, rightItem)
    }

    /** The two buttons of the full bar as the bar UI draws them: start (centred) and end. */
    data class BottomBarItems(
        val isRecording: Boolean,
        val startButton: ZmToolbarBtnItem,
        val endButton: ZmToolbarBtnItem,
    )

    /** Collapsed bar with only the left button; a tap anywhere else expands it again. */
    data class Mini(
        val leftItem: ZmToolbarBtnItem,
        val onClick: () -> Unit,
    ) : InPersonBottomBarState()

    data class Recording(val state: RecordingBarItem) : InPersonBottomBarState()

    /** Action button of the floating pill, taken from the bar's left item. */
    data class PipActionButton(
        val iconRes: Int,
        val descriptionRes: Int,
        val onClick: () -> Unit,
    )

    /**
     * Floating pill: label (the meeting title), elapsed seconds and the wave bars. The wave stays
     * idle until the meeting has started.
     */
    data class Pip(
        val isRecordingOn: Boolean,
        val label: String,
        val time: Long,
        val isStarted: Boolean,
        val heightList: List<Int>,
        val contentDescriptionRes: Int,
        val leftItem: ZmToolbarBtnItem,
    ) : InPersonBottomBarState() {
        val isIdle: Boolean get() = !isStarted
        val actionButton: PipActionButton
            get() = PipActionButton(leftItem.getIconResId(), leftItem.getAccTextId(), leftItem.getClickHandler())
    }
}
