package us.zoom.sdk;

/**
 * Cloud recording of the current meeting.
 */
public interface InMeetingCloudRecordController {
}
