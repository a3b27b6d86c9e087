package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Join settings read when the meeting asks the user to confirm: auto join skips the prompts.
 */
public final class ConfErrorHelper {
    private ConfErrorHelper() {
    }

    public static boolean isAutoJoin() {
        return PreferenceUtil.readBooleanValue("sdk_auto_join_meeting", false);
    }
}
