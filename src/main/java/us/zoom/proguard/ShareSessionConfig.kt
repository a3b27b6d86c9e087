package us.zoom.proguard

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/**
 * The settings a share session opens with: its conference instance type and whether attendees may
 * annotate.
 */
class ShareSessionConfig(val confInstanceType: Int, val attendeeAnnotateDisable: Boolean) {
    companion object {
        /** The settings of the current conference instance and share setting. */
        @JvmStatic
        fun create(): ShareSessionConfig = ShareSessionConfig(
            ConfInstanceMgr.getInstance().getConfInstType(),
            ZoomMeetingSDKShareHelper.getInstance().isAttendeeAnnotateDisable()
        )
    }
}
