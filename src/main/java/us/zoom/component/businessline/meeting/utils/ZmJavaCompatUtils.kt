package us.zoom.component.businessline.meeting.utils

import d8.F_2
import us.zoom.proguard.MeetingManager

object ZmJavaCompatUtils {

    fun runOnMainThreadDelayed(runnable: Runnable, delayMs: Long) {
        // runnable.run() comes after F_2.j(delayMs) inside the block passed with
        // MeetingManager.getMainScope().
        F_2.x(MeetingManager.getMainScope(), null, 0, {
            F_2.j(delayMs)
            runnable.run()
        }, 3)
    }
}
