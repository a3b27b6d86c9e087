package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/** The host's restriction of sharing: when it is locked, only the host and co-hosts may share. */
object ShareRestrictionHelper {
    @JvmStatic
    fun isRestricted(): Boolean = ZoomMeetingSDKShareHelper.getInstance().isShareLocked()

    @JvmStatic
    fun isShareAllowed(): Boolean {
        val me = ZmPTApp.getInstance().getConfApp().getMyself()
        return me != null && (me.host || me.coHost)
    }
}
