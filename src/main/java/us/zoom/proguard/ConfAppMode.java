package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.sdk.InMeetingNotificationHandle;

/**
 * Whether the conference side of the SDK is running: a meeting is being joined or held.
 */
public final class ConfAppMode {
    private ConfAppMode() {
    }

    public static boolean isEnabled() {
        int status = ZmPTApp.getInstance().getConfApp().getConfStatus();
        return status == ZmPTApp.CONF_STATUS_CONNECTING || status == ZmPTApp.CONF_STATUS_INMEETING;
    }

    /** The app shows its own meeting UI instead of the SDK's default one. */
    public static boolean isWithoutDefaultUi() {
        return us.zoom.libtools.storage.PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)
                || ConfActivityHolder.getInstance().isCustomMeetingUiEnabled();
    }

    /** The meeting UI can be set up in this process ahead of a meeting: the main board is up. */
    public static boolean canPreloadConfUi() {
        return com.belrozo.videobox.mainboard.ZmMainBoardMgr.getMainboard().isInitialized();
    }

    private static InMeetingNotificationHandle notificationHandle;

    /** The conference side runs in this process: a meeting is being joined or held. */
    public static boolean isActive() {
        return isEnabled();
    }

    /** The app's handler of the meeting notification; null removes it. */
    public static synchronized void setNotificationHandle(InMeetingNotificationHandle handle) {
        notificationHandle = handle;
    }

    public static synchronized InMeetingNotificationHandle getNotificationHandle() {
        return notificationHandle;
    }
}
