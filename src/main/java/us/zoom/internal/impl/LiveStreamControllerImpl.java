/*
 * Implements the in-meeting live stream controller. Commands and queries go to the live stream
 * helper singleton, and integer results are mapped through SdkErrorMapper. Two listeners
 * registered in the constructor turn conference and custom events into listener callbacks. Raw
 * live stream state lives in two fields: pendingReqId holds the id of the local user's outstanding
 * privilege request, and rawStreamInfoMap is a per-user cache that getRawLivingInfoList rebuilds
 * and that decides whether a departing user changes the streaming list. Some notifications are
 * posted to the main looper through mainHandler and others run on the calling thread, and the
 * notify methods treat every registered listener as an InMeetingLiveStreamListener.
 */
package us.zoom.internal.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.ReqLocalLiveStreamResult;
import us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.RawLiveStreamRequest;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.RawLiveStreamInfo;

class LiveStreamControllerImpl implements InMeetingLiveStreamController {

    private final static String TAG = "InMeetingLiveStreamControllerImpl";

    private ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Id of the local user's raw stream privilege request. It is set after a successful
     * requestRawLiveStreaming and reset to empty when a result arrives or the local user's
     * privilege changes.
     */
    private String pendingReqId = "";

    /**
     * Handler bound to the main looper; runnables posted here run on the main thread in the order
     * they were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cache from user id to that user's raw stream info. It is refilled only by
     * getRawLivingInfoList and emptied on conference status event 1.
     */
    private Map<Long, RawLiveStreamInfo> rawStreamInfoMap = new HashMap<>();

    public LiveStreamControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
        SDKCustomEventHandler.getInstance().addListener(sdkCustomListener);
    }

    @Override
    public void addListener(InMeetingLiveStreamListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean canEnableLiveStreamReminder() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().canEnableLiveStreamReminder();
    }

    @Override
    public MobileRTCSDKError canStartRawLiveStream() {
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().canStartRawLiveStream();

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("canStartRawLiveStream error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError enableLiveStreamReminder(boolean enable) {
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().enableLiveStreamReminder(enable);

        // toSdkErrorForApi receives the API name along with the code, and no separate log entry is
        // written here.
        return SdkErrorMapper.toSdkErrorForApi(err, "enableLiveStreamReminder");
    }

    @Override
    public LiveStreamChannel getCurrentLiveStreamChannel() {

        // A null result means no channel can be read: the caller is not in a meeting, or the
        // conference context or status is missing.
        if (!MeetingState2.isInMeeting()) {
            return null;
        }

        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return null;
        }


        // The status is not used below; it only requires that the status be available before a
        // channel is returned.
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (confStatus == null) {
            return null;
        }

        String key = ZoomMeetingSDKLiveStreamHelper.getInstance().getCurrentLiveStreamKey();

        String url = "";

        // An empty key leaves url as the empty string instead of looking it up, and the channel is
        // still returned with that empty key.
        if (!TextUtils.isEmpty(key)) {
            url = confContext.getLiveUrlByKey(key);
        }

        String customKey = ZoomMeetingSDKLiveStreamHelper.getInstance().getCurrentLiveStreamCustomKey();

        return new LiveStreamChannel(key, url, customKey);
    }

    @Override
    public List<LiveStreamChannel> getLiveStreamChannels() {

        // Returns null rather than an empty list when not in a meeting or when the context or
        // status is missing. An empty list means no channel passed the filter.
        if (!MeetingState2.isInMeeting()) {
            return null;
        }

        List<LiveStreamChannel> ret = new ArrayList<>();

        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return null;
        }

        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (confStatus == null) {
            return null;
        }

        int count = confStatus.getLiveChannelCount();

        String key;

        String url;

        String customKey;


        // Channels are indexed from 0 to count-1. A channel is kept only when its key is non-empty
        // and its URL is non-null and non-empty. For example, with count 3 and an empty key at
        // index 1, at most two channels are returned.
        for (int i = 0; i < count; i++) {
            key = ZoomMeetingSDKLiveStreamHelper.getInstance().getLiveStreamKey(i);
            customKey = ZoomMeetingSDKLiveStreamHelper.getInstance().getLiveStreamCustomKey(i);
            if (key.length() > 0) {
                url = confContext.getLiveUrlByKey(key);
                if (null != url && url.length() > 0) {
                    ret.add(new LiveStreamChannel(key, url, customKey));
                }
            }
        }
        return ret;
    }

    @Override
    public List<Long> getRawLiveStreamPrivilegeUserList() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().getRawLiveStreamPrivilegeUserList();
    }

    @Override
    public List<RawLiveStreamInfo> getRawLivingInfoList() {
        List<RawLiveStreamInfo> result = ZoomMeetingSDKLiveStreamHelper.getInstance().getRawLivingInfoList();
        // The cache is cleared before refilling, so users absent from the new list drop out, and a
        // null list leaves it empty. If a user id appears twice, the later entry replaces the
        // earlier one.
        rawStreamInfoMap.clear();
        if (result != null) {
            for (RawLiveStreamInfo info : result) {
                rawStreamInfoMap.put(info.getUserId(), info);
            }
        }
        return result;
    }

    @Override
    public boolean isLiveStreamReminderEnabled() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().isLiveStreamReminderEnabled();
    }

    @Override
    public boolean isRawLiveStreamSupported() {
        return ZoomMeetingSDKLiveStreamHelper.getInstance().isRawLiveStreamSupported();
    }

    @Override
    public void removeListener(InMeetingLiveStreamListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError removeRawLiveStreamPrivilege(long userId) {
        // Passing false to the helper withdraws the privilege, and this is the only privilege
        // change this class issues.
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().setRawLiveStreamPrivilege(userId, false);

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("removeRawLiveStreamPrivilege error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError requestRawLiveStream(String streamingURL) {
        // Delegates to requestRawLiveStreaming with an empty stream name.
        return requestRawLiveStreaming(streamingURL, "");
    }

    @Override
    public MobileRTCSDKError requestRawLiveStreaming(String streamingURL, String streamingName) {
        // Only URLs that begin with http: or https:, in any letter case, pass. Anything else
        // returns SDKERR_INVALID_PARAMETER without calling the helper.
        if (!isHttpUrl(streamingURL)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // A one-element array serves as an out parameter: the helper writes the new request id
        // into slot 0.
        String[] reqId = new String[1];

        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().requestRawLiveStreaming(streamingURL, reqId, streamingName);

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("requestRawLiveStream error: ", err);
            Logger2.log(TAG, warningLogMessage);
        } else {
            // Stored so that the later privilege result can be matched against it. A failed
            // request leaves the previous value in place.
            this.pendingReqId = reqId[0];
            String infoLogMessage = "requestRawLiveStream success reqId: " + reqId[0];
            Logger2.log(TAG, infoLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError startLiveStreamWithStreamingURL(String streamingURL, String streamKey, String streamingName) {
        // Unlike the raw variants, all three strings must be non-empty, but the URL scheme is not
        // checked.
        if (TextUtils.isEmpty(streamKey) || TextUtils.isEmpty(streamingURL) || TextUtils.isEmpty(streamingName)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().startLiveStreamWithStreamingURL(streamingURL, streamKey, streamingName);

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("startLiveStreamWithStreamingURL error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError startRawLiveStream(String streamingURL) {
        return startRawLiveStreaming(streamingURL, "");
    }

    @Override
    public MobileRTCSDKError startRawLiveStreaming(String streamingURL, String streamingName) {
        if (!isHttpUrl(streamingURL)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().startRawLiveStreaming(streamingURL, streamingName);

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("startRawLiveStream error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        // On result 0 the conference's live stream helper is told the raw stream started. This
        // step is skipped when there is no conference instance.
        if (err == 0) {
            RTCConference rtcConference = RTCConference.getInstance();
            if (rtcConference != null) {
                rtcConference.getLiveStreamHelper().onRawLiveStreamStarted();
            }
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError stopLiveStream() {
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().stopLiveStream();

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("stopLiveStream error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError stopRawLiveStream() {
        int err = ZoomMeetingSDKLiveStreamHelper.getInstance().stopRawLiveStream();

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("stopRawLiveStream error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }
        // On result 0 the conference's live stream helper is told the raw stream stopped,
        // mirroring startRawLiveStreaming.
        if (err == 0) {
            RTCConference rtcConference = RTCConference.getInstance();
            if (rtcConference != null) {
                rtcConference.getLiveStreamHelper().onRawLiveStreamStopped();
            }
        }

        return SdkErrorMapper.toSdkError(err);
    }

    private void notifyRawPrivilegeChanged(final boolean hasPrivilege) {

        // When callbacks are disabled, the notification is dropped before anything is posted.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isCallbackDisabled()) {
            return;
        }

        // Posted to the main thread, with hasPrivilege captured by the runnable.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks != null) {
                    for (ListenerCallback callback : callbacks) {
                        ((InMeetingLiveStreamListener) callback).onRawLiveStreamPrivilegeChanged(hasPrivilege);
                    }
                }
            }
        });
    }

    private void notifyRawPrivilegeRequestTimeout() {

        if (ZoomMeetingSDKMeetingHelper.getInstance().isCallbackDisabled()) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks != null) {
                    for (ListenerCallback callback : callbacks) {
                        ((InMeetingLiveStreamListener) callback).onRawLiveStreamPrivilegeRequestTimeout();
                    }
                }
            }
        });
    }

    private void notifyRawStreamingStatusChanged() {
        // Inside the runnable the info list is fetched once, which also rebuilds rawStreamInfoMap,
        // and that same list goes to every listener. This method does not check
        // isCallbackDisabled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks != null) {
                    List<RawLiveStreamInfo> rawLivingInfoList = getRawLivingInfoList();
                    for (ListenerCallback callback : callbacks) {
                        ((InMeetingLiveStreamListener) callback).onUserRawLiveStreamingStatusChanged(rawLivingInfoList);
                    }
                }
            }
        });
    }

    /**
     * Runs on the calling thread, which is the main thread because forwardRawPrivilegeRequest is
     * reached from a posted runnable. One request object is built and shared by all listeners.
     */
    private void notifyRawPrivilegeRequested(ReqRawLiveStreamPrivilegeParam params) {

        if (ZoomMeetingSDKMeetingHelper.getInstance().isCallbackDisabled()) {
            return;
        }

        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks != null) {
            RawLiveStreamRequest requestInfo = new RawLiveStreamRequest(params.reqId, params.userId,
                    params.userName, params.reqURL, params.reqName);
            for (ListenerCallback callback : callbacks) {
                ((InMeetingLiveStreamListener) callback).onRequestRawLiveStreamPrivilegeRequested(requestInfo);
            }
        }
    }

    /**
     * Event 1 clears the raw stream cache before dispatch. Only events 54, 56 and 57 produce
     * callbacks, any other event is ignored, and true is returned for every event.
     */
    private boolean dispatchLiveStreamStatus(int event, long value) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (event == 1) {
            clearRawStreamInfo();
        }

        if (callbacks != null) {
            for (ListenerCallback callback : callbacks) {
                // 54: live stream state, 56: start timed out, 57: start failed or ended
                switch (event) {
                    case 54:
                        // Value 1 reports StartSucceed. Any other value re-reads the conference
                        // status for each listener and reports Connecting while it says the live
                        // stream is connecting, or Stop otherwise.
                        if (value == 1) {
                            ((InMeetingLiveStreamListener) callback).onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSucceed);
                        } else {
                            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                            if (confStatus != null && confStatus.isLiveConnecting()){
                                ((InMeetingLiveStreamListener) callback).onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_Connecting);
                            } else {
                                ((InMeetingLiveStreamListener) callback).onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_Stop);
                            }
                        }
                        break;
                    case 56:
                        ((InMeetingLiveStreamListener) callback).onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout);
                        break;
                    case 57:
                        ((InMeetingLiveStreamListener) callback).onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded);
                        break;
                }
            }
        }

        return true;
    }

    /**
     * Runs on the calling thread, which is the main thread when reached from
     * handleUserStatusChange.
     */
    private void notifyUserRawPrivilegeChanged(long userId, boolean newPrivilege) {

        if (ZoomMeetingSDKMeetingHelper.getInstance().isCallbackDisabled()) {
            return;
        }

        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback callback : callbacks) {
                ((InMeetingLiveStreamListener) callback).onUserRawLiveStreamPrivilegeChanged(userId, newPrivilege);
            }
        }
    }

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

        @Override
        public boolean onConfStatusChanged2(int event, long value) {
            return forwardConfStatus(event, value);
        }

        @Override
        public void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult resultInfo) {
            // A timeout is reported as such regardless of the grant flag. Otherwise only a denial
            // whose request id matches pendingReqId is forwarded, as a privilege change to false;
            // grants are not forwarded from here.
            if (resultInfo.isTimeOut) {
                forwardRequestTimeout();
            } else if (!resultInfo.isGrant && pendingReqId.equals(resultInfo.param.reqId)){
                forwardRawPrivilegeChanged(resultInfo.isGrant);
            }

            // Cleared after every result, matched or not, so a later result cannot match the old
            // request.
            pendingReqId = "";
        }

        @Override
        public boolean onUserLeftEvent(List<Long> list) {
            // Stops at the first departed user found in the cache, so several cached users leaving
            // together send one notification. The rebuild done by that notification refreshes the
            // rest of the cache.
            for (Long userId:list){
                if (rawStreamInfoMap.remove(userId) != null) {
                    forwardRawStreamingChanged();
                    break;
                }
            }
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int data) {

            // Only user statuses 100 and 101 are handled, on the main thread. The super call below
            // runs for every status and supplies the return value.
            switch (status) {
                case 100:
                case 101:
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleUserStatusChange(status, userId);
                        }
                    });
                default:
                    break;
            }

            return super.onUserStatusChanged(status, userId, data);
        }
    };

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener sdkCustomListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onConfCmdRawLiveStreamStatusChangeNotification() {
            forwardRawStreamingChanged();
        }

        @Override
        public void onLiveStreamReminderStatusChanged(boolean success, boolean enable) {
            // Runs on the calling thread without posting. When success is true, listeners receive
            // the new enabled state; when it is false, they receive a failure callback with no
            // value.
            ListenerCallback[] callbacks = listeners.getAll();
            if (callbacks != null) {
                for (ListenerCallback callback : callbacks) {
                    if (success) {
                        ((InMeetingLiveStreamListener) callback).onLiveStreamReminderStatusChanged(enable);
                    } else {
                        ((InMeetingLiveStreamListener) callback).onLiveStreamReminderStatusChangeFailed();
                    }
                }
            }
        }

        @Override
        public void onRequestRawLiveStreamPrivilegeNotification(final ReqRawLiveStreamPrivilegeParam params) {
            // Posted so that the request reaches listeners on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    forwardRawPrivilegeRequest(params);
                }
            });

        }

        @Override
        public void onUserThresholdReachedForLiveStream(int threshold) {
            // Forwarded on the calling thread with the threshold unchanged.
            ListenerCallback[] callbacks = listeners.getAll();
            if (callbacks != null) {
                for (ListenerCallback callback : callbacks) {
                    ((InMeetingLiveStreamListener) callback).onUserThresholdReachedForLiveStream(threshold);
                }
            }
        }
    };

    /**
     * The forward methods are one-line delegations that the listener objects use to reach the
     * dispatch and notify methods.
     */
    private boolean forwardConfStatus(int event, long value) {
        return dispatchLiveStreamStatus(event, value);
    }

    private void forwardRawStreamingChanged() {
        notifyRawStreamingStatusChanged();
    }

    private void forwardRawPrivilegeChanged(boolean granted) {
        notifyRawPrivilegeChanged(granted);
    }

    private void forwardRequestTimeout() {
        notifyRawPrivilegeRequestTimeout();
    }

    private void forwardRawPrivilegeRequest(ReqRawLiveStreamPrivilegeParam params) {
        notifyRawPrivilegeRequested(params);
    }

    private void clearRawStreamInfo() {
        rawStreamInfoMap.clear();
    }

    private void handleUserStatusChange(int status, long userId) {
        switch (status) {
            case 100:
                // For status 100 the user is looked up again at run time, and nothing is sent if
                // the user is gone.
                CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId);
                if (cmmUser == null) {
                    return;
                }

                // A change to the local user resets pendingReqId and reports the user's current
                // privilege. A change to another user is reported only when the local user can
                // manage participants.
                if (ZoomMeetingSDKParticipantHelper.isMyself(cmmUser.getNodeId())) {
                    pendingReqId = "";
                    notifyRawPrivilegeChanged(cmmUser.hasLocalLiveStreamPrivilege());
                } else if (MeetingState2.canManageParticipants()) {
                    notifyUserRawPrivilegeChanged(userId, cmmUser.hasLocalLiveStreamPrivilege());
                }
                break;
            case 101:
                // Status 101 rebuilds the cache and notifies listeners with the fresh list.
                notifyRawStreamingStatusChanged();
                break;
            default:
                break;
        }
    }

    private boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.length() < 7) {
            return false;
        }
        try {
            String prefix = url.substring(0,6).toLowerCase();
            return prefix.startsWith("http:") || prefix.startsWith("https:");
        } catch (Exception e) {
            return false;
        }
    }
}
