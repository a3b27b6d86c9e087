/*
 * Controls live streaming for the meeting. A stream starts on a URL with
 * startLiveStreamWithStreamingURL, using values a LiveStreamChannel can supply, and stops with
 * stopLiveStream. Raw live streaming adds a per-user privilege: participants request it, and the
 * host answers through RawLiveStreamPrivilegeRequest and can later take it back by user id. Calls
 * answer with MobileRTCSDKError codes, while status and privilege changes reach the listeners
 * registered with addListener.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.proguard.ListenerCallback;

/**
 * Live streaming of the current meeting.
 */
public interface InMeetingLiveStreamController {
    enum MobileRTCLiveStreamStatus {
        MobileRTCLiveStreamStatus_Connecting,
        MobileRTCLiveStreamStatus_StartSucceed,
        MobileRTCLiveStreamStatus_Stop,
        MobileRTCLiveStreamStatus_StartTimeout,
        MobileRTCLiveStreamStatus_StartFailedOrEnded
    }

    /** One stream channel of the meeting: key, viewer URL and custom key. */
    class LiveStreamChannel {
        /**
         * All three fields are final and set only by the constructor, which checks nothing, so a
         * channel cannot change after it is built and may hold null.
         */
        private final String streamKey;
        private final String streamUrl;
        private final String customKey;

        public LiveStreamChannel(String streamKey, String streamUrl, String customKey) {
            this.streamKey = streamKey;
            this.streamUrl = streamUrl;
            this.customKey = customKey;
        }

        public String getStreamKey() {
            return streamKey;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public String getCustomKey() {
            return customKey;
        }
    }

    /** A participant's request for the raw live stream privilege, for the host to grant or deny. */
    interface RawLiveStreamPrivilegeRequest {
        String getRequestId();

        long getRequesterId();

        String getRequesterName();

        String getBroadcastUrl();

        String getBroadcastName();

        /**
         * Each request object carries its own grant and deny calls, so the host answers exactly
         * the request that was delivered.
         */
        MobileRTCSDKError grantRawLiveStreamPrivilege();

        MobileRTCSDKError denyRawLiveStreamPrivilege();
    }

    interface InMeetingLiveStreamListener extends ListenerCallback {
        void onLiveStreamStatusChange(MobileRTCLiveStreamStatus status);

        void onRawLiveStreamPrivilegeChanged(boolean hasPrivilege);

        void onRawLiveStreamPrivilegeRequestTimeout();

        void onUserRawLiveStreamPrivilegeChanged(long userId, boolean hasPrivilege);

        void onRequestRawLiveStreamPrivilegeRequested(RawLiveStreamPrivilegeRequest request);

        void onUserRawLiveStreamingStatusChanged(List<RawLiveStreamInfo> liveStreamList);

        void onLiveStreamReminderStatusChanged(boolean enable);

        void onLiveStreamReminderStatusChangeFailed();

        void onUserThresholdReachedForLiveStream(int percent);
    }

    void addListener(InMeetingLiveStreamListener listener);

    void removeListener(InMeetingLiveStreamListener listener);

    boolean canEnableLiveStreamReminder();

    /**
     * Answers with an error code rather than a boolean, so a refusal to start raw streaming comes
     * with its reason.
     */
    MobileRTCSDKError canStartRawLiveStream();

    MobileRTCSDKError enableLiveStreamReminder(boolean enable);

    LiveStreamChannel getCurrentLiveStreamChannel();

    List<LiveStreamChannel> getLiveStreamChannels();

    /**
     * User ids holding the raw streaming privilege; removeRawLiveStreamPrivilege takes one of
     * these ids.
     */
    List<Long> getRawLiveStreamPrivilegeUserList();

    List<RawLiveStreamInfo> getRawLivingInfoList();

    boolean isLiveStreamReminderEnabled();

    boolean isRawLiveStreamSupported();

    MobileRTCSDKError removeRawLiveStreamPrivilege(long userId);

    /**
     * Two forms of the request: requestRawLiveStreaming also takes a name for the stream.
     * startRawLiveStream and startRawLiveStreaming pair the same way.
     */
    MobileRTCSDKError requestRawLiveStream(String streamingURL);

    MobileRTCSDKError requestRawLiveStreaming(String streamingURL, String streamingName);

    MobileRTCSDKError startLiveStreamWithStreamingURL(String streamingURL, String streamKey, String streamingName);

    MobileRTCSDKError startRawLiveStream(String streamingURL);

    MobileRTCSDKError startRawLiveStreaming(String streamingURL, String streamingName);

    MobileRTCSDKError stopLiveStream();

    MobileRTCSDKError stopRawLiveStream();
}
