// Stand-in for the native meeting engine's live stream helper: the meeting's stream channels, raw streams and privileges.
package us.zoom.internal.jni.helper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.ReqLocalLiveStreamResult;
import us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.RawLiveStreamInfo;

public final class ZoomMeetingSDKLiveStreamHelper {
    private static final ZoomMeetingSDKLiveStreamHelper INSTANCE = new ZoomMeetingSDKLiveStreamHelper();
    private String watchUrl;
    /** Channels used by the meeting: key -> {url, custom key}; the current one streams while live. */
    private final Map<String, String[]> channels = new LinkedHashMap<>();
    private String currentKey = "";
    private boolean live;
    private boolean reminderEnabled;
    private final Set<Long> rawPrivileges = new LinkedHashSet<>();
    private final Map<Long, RawLiveStreamInfo> rawStreams = new LinkedHashMap<>();
    private final Map<String, ReqRawLiveStreamPrivilegeParam> rawRequests = new LinkedHashMap<>();

    public static ZoomMeetingSDKLiveStreamHelper getInstance() {
        return INSTANCE;
    }

    /** Where a full meeting can be watched instead, null when it is not streamed. */
    public synchronized String getWatchUrl() {
        return watchUrl;
    }

    public synchronized void setWatchUrl(String url) {
        watchUrl = url;
    }

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static boolean amHost() {
        ZmPTApp.ConfUser me = conf().getMyself();
        return me != null && (me.host || me.coHost);
    }

    private static int hostCheck() {
        if (!conf().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        return amHost() ? SdkErrorMapper.SUCCESS : SdkErrorMapper.NO_PERMISSION;
    }

    public boolean canEnableLiveStreamReminder() {
        return SdkErrorMapper.isSuccess(hostCheck());
    }

    public synchronized boolean isLiveStreamReminderEnabled() {
        return reminderEnabled;
    }

    public int enableLiveStreamReminder(final boolean enable) {
        int ret = hostCheck();
        if (SdkErrorMapper.isSuccess(ret)) {
            synchronized (this) {
                reminderEnabled = enable;
            }
            SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onLiveStreamReminderStatusChanged(true, enable));
        }
        return ret;
    }

    /** Streams to the URL with the key: the channel becomes current and the meeting is live (event 54, 1). */
    public int startLiveStreamWithStreamingURL(String url, String key, String name) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        synchronized (this) {
            if (live) {
                return SdkErrorMapper.WRONG_USAGE;
            }
            // Only the channel and the live flag are recorded here and no media goes to the URL,
            // unlike the Zoom Meeting SDK, which streams the meeting to that address.
            channels.put(key, new String[] {url, name});
            currentKey = key;
            live = true;
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(54, 1));
        return SdkErrorMapper.SUCCESS;
    }

    public int stopLiveStream() {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        synchronized (this) {
            if (!live) {
                return SdkErrorMapper.WRONG_USAGE;
            }
            live = false;
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(54, 0));
        return SdkErrorMapper.SUCCESS;
    }

    /** Starting is immediate here, so a stream is never left connecting. */
    public synchronized boolean isLiveConnecting() {
        return false;
    }

    public synchronized String getCurrentLiveStreamKey() {
        return live ? currentKey : "";
    }

    public synchronized String getCurrentLiveStreamCustomKey() {
        String[] channel = live ? channels.get(currentKey) : null;
        return channel == null ? "" : channel[1];
    }

    public synchronized int getLiveChannelCount() {
        return channels.size();
    }

    public synchronized String getLiveStreamKey(int index) {
        return index >= 0 && index < channels.size() ? new ArrayList<>(channels.keySet()).get(index) : "";
    }

    public synchronized String getLiveStreamCustomKey(int index) {
        return index >= 0 && index < channels.size() ? new ArrayList<>(channels.values()).get(index)[1] : "";
    }

    public synchronized String getLiveUrl(String key) {
        String[] channel = channels.get(key);
        return channel == null ? null : channel[0];
    }

    public boolean isRawLiveStreamSupported() {
        return true;
    }

    public synchronized boolean hasRawLiveStreamPrivilege(long nodeId) {
        return rawPrivileges.contains(nodeId);
    }

    /** The host side always may; others once the host granted it. */
    public int canStartRawLiveStream() {
        if (!conf().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        return amHost() || hasRawLiveStreamPrivilege(conf().getMyNodeId()) ? SdkErrorMapper.SUCCESS : SdkErrorMapper.NO_PERMISSION;
    }

    public synchronized List<Long> getRawLiveStreamPrivilegeUserList() {
        return new ArrayList<>(rawPrivileges);
    }

    public synchronized List<RawLiveStreamInfo> getRawLivingInfoList() {
        return new ArrayList<>(rawStreams.values());
    }

    /** The host side grants or takes back a user's raw stream privilege (user event 100). */
    public int setRawLiveStreamPrivilege(final long nodeId, boolean grant) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        if (conf().getUser(nodeId) == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        synchronized (this) {
            if (grant) {
                rawPrivileges.add(nodeId);
            } else {
                rawPrivileges.remove(nodeId);
            }
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(100, nodeId, 0));
        return SdkErrorMapper.SUCCESS;
    }

    /** A participant asks the host for the raw stream privilege; the request id comes back in reqId[0]. */
    public int requestRawLiveStreaming(String url, String[] reqId, String name) {
        if (!conf().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        ZmPTApp.ConfUser me = conf().getMyself();
        if (me == null || amHost()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        final ReqRawLiveStreamPrivilegeParam param =
                new ReqRawLiveStreamPrivilegeParam(UUID.randomUUID().toString(), me.nodeId, me.name, url, name);
        synchronized (this) {
            rawRequests.put(param.reqId, param);
        }
        reqId[0] = param.reqId;
        SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onRequestRawLiveStreamPrivilegeNotification(param));
        return SdkErrorMapper.SUCCESS;
    }

    /** The host answers a pending request; the requester hears the result. */
    public int answerRawLiveStreamRequest(String reqId, final boolean grant) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        final ReqRawLiveStreamPrivilegeParam param;
        synchronized (this) {
            param = rawRequests.remove(reqId);
        }
        if (param == null) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (grant) {
            setRawLiveStreamPrivilege(param.userId, true);
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onRequestLocalLiveStreamPrivilegeResult(new ReqLocalLiveStreamResult(false, grant, param)));
        return SdkErrorMapper.SUCCESS;
    }

    public int startRawLiveStreaming(String url, String name) {
        int ret = canStartRawLiveStream();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        long me = conf().getMyNodeId();
        synchronized (this) {
            // Only an entry for this user is recorded here and nothing is sent to the URL, unlike
            // the Zoom Meeting SDK, where raw live streaming sends the meeting's stream to that
            // address.
            rawStreams.put(me, new RawLiveStreamInfo(me, url, name));
        }
        SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onConfCmdRawLiveStreamStatusChangeNotification());
        return SdkErrorMapper.SUCCESS;
    }

    public int stopRawLiveStream() {
        long me = conf().getMyNodeId();
        synchronized (this) {
            if (rawStreams.remove(me) == null) {
                return SdkErrorMapper.WRONG_USAGE;
            }
        }
        SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onConfCmdRawLiveStreamStatusChangeNotification());
        return SdkErrorMapper.SUCCESS;
    }
}
