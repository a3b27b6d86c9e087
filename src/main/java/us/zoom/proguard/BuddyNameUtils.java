package us.zoom.proguard;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

/** The name a contact is shown by. */
public final class BuddyNameUtils {
    private BuddyNameUtils() {
    }

    /**
     * The contact's screen name; when it is empty, the meta info's display name, then the JID
     * (unless onlyName, which gives "" instead).
     */
    public static String getDisplayName(ZoomBuddy buddy, ZmBuddyMetaInfo metaInfo, boolean onlyName) {
        if (buddy == null) {
            return "";
        }
        String name = buddy.getScreenName();
        if (name == null || name.isEmpty()) {
            name = metaInfo == null ? null : metaInfo.getDisplayName();
        }
        if (name == null || name.isEmpty()) {
            name = onlyName ? "" : buddy.getJid();
        }
        return name;
    }
}
