// Stand-in for the native meeting engine's smart summary helper: support, switch and state of the meeting summary.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKSmartSummaryHelper {
    private static final ZoomMeetingSDKSmartSummaryHelper INSTANCE = new ZoomMeetingSDKSmartSummaryHelper();
    private boolean supported = true;
    private boolean enabled = true;
    /** 0 not started, 2 started. */
    private int state;
    private final java.util.Set<Long> requesters = new java.util.HashSet<>();

    public static ZoomMeetingSDKSmartSummaryHelper c() {
        return INSTANCE;
    }

    private static ZmPTApp.ConfUser me() {
        return ZmPTApp.getInstance().getConfApp().getMyself();
    }

    /** Whether the local user may ask the host to start the summary: a participant who is not host. */
    public int a() {
        ZmPTApp.ConfUser me = me();
        if (me == null || !isEnabled()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        return me.host || me.coHost ? SdkErrorMapper.WRONG_USAGE : SdkErrorMapper.SUCCESS;
    }

    /** Whether the local user may start (and stop) the summary: the host side. */
    public int b() {
        ZmPTApp.ConfUser me = me();
        if (me == null || !isEnabled()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        return me.host || me.coHost ? SdkErrorMapper.SUCCESS : SdkErrorMapper.NO_PERMISSION;
    }

    public synchronized int d() {
        return state;
    }

    public synchronized boolean e() {
        return supported;
    }

    public synchronized boolean f() {
        return enabled;
    }

    private synchronized boolean isEnabled() {
        return supported && enabled;
    }

    public int startSmartSummary() {
        int result = b();
        if (SdkErrorMapper.isSuccess(result)) {
            synchronized (this) {
                state = 2;
            }
        }
        return result;
    }

    public int stopSmartSummary() {
        int result = b();
        if (SdkErrorMapper.isSuccess(result)) {
            synchronized (this) {
                state = 0;
            }
        }
        return result;
    }

    /** A participant's ask to the host; kept until the host answers. */
    public int requestStartSmartSummary() {
        int result = a();
        if (SdkErrorMapper.isSuccess(result)) {
            synchronized (this) {
                requesters.add(ZmPTApp.getInstance().getConfApp().getMyNodeId());
            }
        }
        return result;
    }

    /** The host answers the request of that user; approving starts the summary. */
    public int answerStartRequest(long userId, boolean approve) {
        int result = b();
        if (!SdkErrorMapper.isSuccess(result)) {
            return result;
        }
        synchronized (this) {
            requesters.remove(userId);
            if (approve) {
                state = 2;
            }
        }
        return SdkErrorMapper.SUCCESS;
    }
}
