package us.zoom.proguard;

import us.zoom.sdk.InMeetingEncryptionController;

/**
 * Encryption of the meeting.
 */
public class EncryptionControllerImpl implements InMeetingEncryptionController {
}
