package us.zoom.meeting.inperson.ui

import Y.withComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.proguard.InPersonBottomBarState
import us.zoom.proguard.RecordingControlItem
import us.zoom.proguard.ZmBottomBarItem

/**
 * The recording control bar of ZmRecordingControlElemetUIKt.kt as compiled callers (the singleton
 * previews) reach it: by the file's class name, passing the composer and change flags themselves.
 */
object ZmRecordingControlElemetUIKt {
    @JvmStatic
    fun RecordingControlBar(modifier: Modifier, item: RecordingControlItem, composer: Composer, changed: Int) {
        withComposer(composer) { us.zoom.meeting.inperson.ui.RecordingControlBar(modifier, item) }
    }
}

/** The top bar of ZmTopBarElementUIKt.kt as compiled callers reach it (see [ZmRecordingControlElemetUIKt]). */
object ZmTopBarElementUIKt {
    @JvmStatic
    fun ZmTopBar(modifier: Modifier, titleItem: ZmTitleBarItem, statusItem: List<ZmStatusBarItem>?, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) { TopBar(modifier, titleItem, statusItem) }
    }
}

/**
 * The collapsed bar of ZmMiniBottomBarKt.kt as compiled callers reach it, for a floating-pill state:
 * the pill's time and its one button, which also answers a tap on the bar. The wave heights and
 * the animation flag are the pill's; the collapsed bar draws no wave.
 */
object ZmMiniBottomBarKt {
    @JvmStatic
    fun ZmMiniBottomBar(
        state: InPersonBottomBarState.Pip, time: Long, heights: List<Int>, enabled: Boolean, animate: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val mini = ZmBottomBarItem.MiniItem(InPersonBottomBarState.Mini(state.leftItem, state.actionButton.onClick))
        withComposer(composer) { us.zoom.meeting.inperson.ui.ZmMiniBottomBar(mini, time, listOf(state.leftItem), enabled) }
    }
}
