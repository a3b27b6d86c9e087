package us.zoom.proguard;

import us.zoom.zmeetingmsg.model.msg.MessengerHelper;

/**
 * Which chat the meeting uses: the legacy in-meeting chat when no team-chat messenger is there.
 */
public final class ConfChatHelper {
    private ConfChatHelper() {
    }

    public static boolean isLegacyChat() {
        return MessengerHelper.getInstance().getZoomMessenger() == null;
    }
}
