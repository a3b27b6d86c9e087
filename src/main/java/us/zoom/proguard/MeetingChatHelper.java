package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * The meeting chat falls back to the legacy chat when the app asks for it or no messenger is there.
 */
public final class MeetingChatHelper {
    private MeetingChatHelper() {
    }

    public static boolean isLegacyChat() {
        return PreferenceUtil.readBooleanValue("sdk_legacy_meeting_chat", false) || ConfChatHelper.isLegacyChat();
    }
}
