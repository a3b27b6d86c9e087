package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/**
 * Cloud recording of the current meeting.
 */
public interface InMeetingCloudRecordController {
    /** The host's answer to this user's request to start cloud recording. */
    enum RequestStartCloudRecordingStatus {
        RequestStartCloudRecording_Granted,
        RequestStartCloudRecording_Denied,
        RequestStartCloudRecording_TimedOut
    }

    /** A participant's request to start cloud recording, as the host sees it. */
    interface CloudRecordingStartRequestHandler {
        long getRequesterId();

        String getRequesterName();

        MobileRTCSDKError start();

        MobileRTCSDKError deny(boolean denyAll);
    }

    interface InMeetingCloudRecordingListener extends ListenerCallback {
        void onStartCloudRecordingRequested(CloudRecordingStartRequestHandler handler);

        void onRequestCloudRecordingResponse(RequestStartCloudRecordingStatus status);
    }

    void addListener(InMeetingCloudRecordingListener listener);

    void removeListener(InMeetingCloudRecordingListener listener);

    boolean isCloudRecordEnabled();

    boolean isCloudRecordInProgress();

    boolean isCloudRecordPaused();

    boolean isMeetingBeingRecording();

    boolean isRecordingMeetingOnCloud();

    boolean isSmartRecordingEnabled();

    MobileRTCSDKError startCloudRecord();

    MobileRTCSDKError stopCloudRecord();

    MobileRTCSDKError pauseCloudRecord();

    MobileRTCSDKError resumeCloudRecord();

    MobileRTCSDKError requestStartCloudRecording();
}
