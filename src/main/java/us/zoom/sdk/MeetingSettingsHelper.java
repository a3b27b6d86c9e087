package us.zoom.sdk;

/**
 * Meeting settings kept across meetings.
 */
public interface MeetingSettingsHelper {
    /**
     * With the customized UI on, the app draws the meeting screen itself instead of the SDK's.
     */
    void setCustomizedMeetingUIEnabled(boolean enabled);

    boolean isCustomizedMeetingUIEnabled();

    boolean is720PEnabled();
}
