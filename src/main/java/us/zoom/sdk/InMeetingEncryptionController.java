package us.zoom.sdk;

/**
 * Encryption of the current meeting.
 */
public interface InMeetingEncryptionController {
}
