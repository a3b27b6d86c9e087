// Stand-in for the native meeting engine's recording helper: how local-recording requests are answered.
package us.zoom.internal.jni.helper;

import java.util.HashMap;
import java.util.Map;
import com.belrozo.videobox.ptapp.ZmPTApp;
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
}
