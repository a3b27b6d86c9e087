package us.zoom.proguard;

import java.util.Locale;

/** Helpers for meeting subgroup chats. */
public final class SubgroupUtil {
    private SubgroupUtil() {
    }

    /** The sort key for a name: the name in upper case (locale of the app), "" for none. */
    public static String buildSortKey(String name) {
        if (StringUtils.isEmptyOrNull(name)) {
            return "";
        }
        Locale locale = LocaleUtil.getLocale();
        return name.toUpperCase(locale);
    }

    /** A group whose creator's join index is negative has been hidden by the engine. */
    public static boolean isHidden(int createrJoinIndex) {
        return createrJoinIndex < 0;
    }

    /** The contact of a direct-message group, "" for other groups, null when the engine has no such group. */
    public static String getBuddyJid(String sessionId) {
        com.belrozo.videobox.confapp.ConfAppProtos.CmmSubChatGroupInfo group =
                com.belrozo.videobox.confapp.subchat.SubChatMgr.getInstance().getGroupById(sessionId);
        return group == null ? null : group.getBuddyJid();
    }

    /** The key that tells groups apart across reloads: the group id with its type. */
    public static String getExtraKey(com.belrozo.videobox.confapp.ConfAppProtos.CmmSubChatGroupInfo group) {
        return group.getGroupId() + "#" + group.getGroupType();
    }

    /** The group's name, or its session id when it has none. */
    public static String getDisplayName(String sessionId, String sessionName) {
        return StringUtils.isEmptyOrNull(sessionName) ? sessionId : sessionName;
    }

    /** A session the meeting chat's messenger has no messages of yet. */
    public static boolean isNewSession(String jid) {
        us.zoom.zmsg.ptapp.trigger.ZoomMessenger messenger =
                us.zoom.zmeetingmsg.model.msg.MessengerHelper.getInstance().getZoomMessenger();
        return messenger == null || messenger.getSessionById(jid) == null;
    }
}
