/*
 * Keeps the SDK's meeting settings as booleans in preferences through PreferenceUtil, each setting
 * under its own key. Reads fall back to false when no value has been saved.
 */
package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.MeetingSettingsHelper;

/** Meeting settings, kept in the SDK's preferences. */
public class MeetingSettingsHelperImpl implements MeetingSettingsHelper {
    static final String KEY_CUSTOMIZED_MEETING_UI = "sdk_use_customized_meeting_ui";
    static final String KEY_ENABLE_720P = "sdk_enable_720p";

    @Override
    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        PreferenceUtil.saveBooleanValue(KEY_CUSTOMIZED_MEETING_UI, enabled);
    }

    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        // Reads false until setCustomizedMeetingUIEnabled has saved a value under this key.
        return PreferenceUtil.readBooleanValue(KEY_CUSTOMIZED_MEETING_UI, false);
    }

    @Override
    public boolean is720PEnabled() {
        return PreferenceUtil.readBooleanValue(KEY_ENABLE_720P, false);
    }
}
