package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp

import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/** What the local user may share in the meeting in progress. */
object ShareStateHelper {
    private fun isHostOrCoHost(): Boolean {
        val me = ZmPTApp.getInstance().getConfApp().getMyself()
        return me != null && (me.host || me.coHost)
    }

    /** Sharing is possible at all: the user is in a meeting. */
    @JvmStatic
    fun canShare(): Boolean {
        val conf = ZmPTApp.getInstance().getConfApp()
        return conf.isInMeeting() && conf.getMyNodeId() != 0L
    }

    /**
     * The user may take over the screen share from another participant: host or co-host, or the
     * meeting lets anyone grab the share (setting 2) or share at once (setting 3).
     */
    @JvmStatic
    fun hasNormalSharePermission(): Boolean {
        if (isHostOrCoHost()) {
            return true
        }
        val settingType = ZoomMeetingSDKShareHelper.getInstance().getShareSettingType()
        return settingType == 2 || settingType == 3
    }
}
