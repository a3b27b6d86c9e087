package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAICompanionHelper;

/** Meeting settings read from the engine. */
public final class ConfSettingUtils {
    private ConfSettingUtils() {
    }

    /** Who may ask the AI companion, as the engine's number. */
    public static int getQuerySetting() {
        return ZoomMeetingSDKAICompanionHelper.getInstance().getQuerySetting();
    }
}
