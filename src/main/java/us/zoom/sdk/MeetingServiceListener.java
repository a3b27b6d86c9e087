package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

public interface MeetingServiceListener extends ListenerCallback {
    /**
     * errorCode is the SDK's reason for a failure (0 otherwise); internalErrorCode is the raw code.
     */
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);

    void onMeetingParameterNotification(MeetingParameter meetingParameter);
}
