package us.zoom.sdk;

/**
 * Raw archiving of the current meeting.
 */
public interface InMeetingRawArchivingController {
    MobileRTCSDKError startRawArchiving();

    MobileRTCSDKError stopRawArchiving();
}
