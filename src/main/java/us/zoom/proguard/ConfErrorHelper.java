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

    /**
     * Tells the user why the meeting failed ([ret] the engine's error) when a meeting screen is in
     * front; false when nobody could be told, so the caller cleans up itself.
     */
    public static boolean handleConfFail(int ret, boolean isQActive) {
        us.zoom.uicommon.activity.ZMActivity activity = us.zoom.uicommon.activity.ZMActivity.getFrontActivity();
        if (activity == null || activity.isFinishing() || ret == 0) {
            return false;
        }
        android.widget.Toast.makeText(activity, "Meeting failed (" + ret + ")", android.widget.Toast.LENGTH_LONG).show();
        return true;
    }
}
