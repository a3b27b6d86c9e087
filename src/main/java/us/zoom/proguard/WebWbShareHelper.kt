package us.zoom.proguard

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/** Starts and stops the meeting's shares: the screen share and the web whiteboard share. */
object WebWbShareHelper {
    /** The meeting offers the web whiteboard. */
    @JvmStatic
    fun isWebWbAvailable(): Boolean = WebWbJniProvider.getInstance().getJniMgr()?.isWebWbEnabled() ?: false

    /** The user may share a web whiteboard: the meeting offers it (a lock of the screen share does not cover it). */
    @JvmStatic
    fun canShareWebWb(): Boolean = isWebWbAvailable()

    /** Starts the screen share. */
    @JvmStatic
    fun startShare(): Boolean = ZoomMeetingSDKShareHelper.getInstance().startShare(false, false)

    /** Stops the web whiteboard share, if one is on. */
    @JvmStatic
    fun stopShare() {
        WebWbJniProvider.getInstance().getJniMgr()?.stopWhiteboardShare()
    }
}
