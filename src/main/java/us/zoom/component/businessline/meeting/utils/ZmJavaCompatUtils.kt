package us.zoom.component.businessline.meeting.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.MeetingManager

object ZmJavaCompatUtils {

    fun runOnMainThreadDelayed(runnable: Runnable, delayMs: Long) {
        // runnable.run() comes after delay(delayMs) inside the block launched in
        // MeetingManager.getMainScope().
        MeetingManager.getMainScope().launch {
            delay(delayMs)
            runnable.run()
        }
    }
}
