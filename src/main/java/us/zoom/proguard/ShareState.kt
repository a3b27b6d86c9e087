package us.zoom.proguard

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/** Whether the local user shares the screen now (the meeting service adds the projection type then). */
object ShareState {
    fun isSharing(): Boolean = ZoomMeetingSDKShareHelper.getInstance().isSharingOut()
}
