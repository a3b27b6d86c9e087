// Stand-in for the native meeting engine's recording helper: how local-recording requests are answered.
package us.zoom.internal.jni.helper;

import java.util.HashMap;
import java.util.Map;
import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKRecordingHelper {
    private static final ZoomMeetingSDKRecordingHelper INSTANCE = new ZoomMeetingSDKRecordingHelper();
    private int localRecordingPrivilege;

    public static ZoomMeetingSDKRecordingHelper getInstance() {
        return INSTANCE;
    }

    /** 0 participants may ask, 1 requests are denied, 2 requests are granted. */
    public synchronized int getLocalRecordingPrivilege() {
        return localRecordingPrivilege;
    }

    public synchronized void setLocalRecordingPrivilege(int privilege) {
        localRecordingPrivilege = privilege;
    }

    /** Answered local-recording requests by request id: true granted. */
    private final Map<String, Boolean> answeredRequests = new HashMap<>();

    /**
     * The host grants or denies one request to record locally; denyAll also turns later requests
     * down (privilege 1). A request is answered once.
     */
    public int answerLocalRecordingRequest(String requestId, long requesterId, boolean grant, boolean denyAll) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null || !(me.host || me.coHost)) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            if (requestId == null || answeredRequests.containsKey(requestId)) {
                return SdkErrorMapper.WRONG_USAGE;
            }
            answeredRequests.put(requestId, grant);
            if (!grant && denyAll) {
                localRecordingPrivilege = 1;
            }
        }
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized Boolean getRequestAnswer(String requestId) {
        return answeredRequests.get(requestId);
    }

    /** Cloud recording: 0 stopped, 1 recording, 2 paused. */
    private int cloudRecordState;
    private boolean cloudRecordEnabled = true;
    private boolean smartRecordingEnabled;
    private boolean cloudRecordRequested;

    private static boolean amHost() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && (me.host || me.coHost);
    }

    public synchronized boolean isCloudRecordEnabled() {
        return cloudRecordEnabled;
    }

    public synchronized boolean isCloudRecordInProgress() {
        return cloudRecordState != 0;
    }

    public synchronized boolean isCloudRecordPaused() {
        return cloudRecordState == 2;
    }

    public synchronized boolean isRecordingMeetingOnCloud() {
        return cloudRecordState == 1;
    }

    public synchronized boolean isSmartRecordingEnabled() {
        return smartRecordingEnabled;
    }

    /** Moves the cloud recording from one state to another; the host side only. */
    private int moveCloudRecord(int from, int to) {
        if (!amHost()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            if (!cloudRecordEnabled || (from >= 0 && cloudRecordState != from) || (from < 0 && cloudRecordState == 0)) {
                return SdkErrorMapper.WRONG_USAGE;
            }
            cloudRecordState = to;
            cloudRecordRequested = false;
        }
        ZmPTApp.getInstance().getConfApp().setRecording(to == 1);
        final int status = to == 1 ? 1 : 0;
        SDKCustomEventHandler.getInstance().dispatchCustom(listener -> listener.onConfCmd_RecordStatus_Notification(false, status));
        return SdkErrorMapper.SUCCESS;
    }

    public int startCloudRecord() {
        return moveCloudRecord(0, 1);
    }

    public int stopCloudRecord() {
        return moveCloudRecord(-1, 0);
    }

    public int pauseCloudRecord() {
        return moveCloudRecord(1, 2);
    }

    public int resumeCloudRecord() {
        return moveCloudRecord(2, 1);
    }

    /** A participant asks the host to start; one request at a time. */
    public synchronized int requestStartCloudRecording() {
        if (!cloudRecordEnabled || cloudRecordState != 0 || cloudRecordRequested) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (cloudRequestsDenied) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        cloudRecordRequested = true;
        return SdkErrorMapper.SUCCESS;
    }

    private boolean cloudRequestsDenied;

    /** The host turns a request to start cloud recording down; denyAll also turns later ones down. */
    public int denyCloudRecordingRequest(boolean denyAll) {
        if (!amHost()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            cloudRecordRequested = false;
            cloudRequestsDenied |= denyAll;
        }
        return SdkErrorMapper.SUCCESS;
    }
}
