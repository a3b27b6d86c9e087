package us.zoom.sdk;

/**
 * Phone-number (real-name) verification asked for by some meetings before joining.
 */
public interface SmsService {
    /**
     * false keeps the SDK from showing its own verification screen.
     */
    void enableZoomAuthRealNameMeetingUIShown(boolean show);
}
