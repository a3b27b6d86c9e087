// Stand-in for the meeting engine's video helper: per-user video state from the engine's user list.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import java.util.ArrayList;
import java.util.List;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.SdkErrorMapper;
import java.util.HashMap;
import java.util.Map;

public final class ZoomMeetingSDKVideoHelper {
    private static final ZoomMeetingSDKVideoHelper INSTANCE = new ZoomMeetingSDKVideoHelper();

    public static ZoomMeetingSDKVideoHelper getInstance() {
        return INSTANCE;
    }

    public boolean isUserVideoOn(long userId) {
        ZmPTApp.ConfUser user = ZmPTApp.getInstance().getConfApp().getUser(userId);
        return user != null && user.videoOn;
    }

    private final List<Long> spotlighted = new ArrayList<>();
    private final List<Long> videoOrder = new ArrayList<>();
    private String selectedCameraId = "0";

    public boolean isVideoOn(long userId) {
        return isUserVideoOn(userId);
    }

    /**
     * Starts or stops this user's video; the sink hears user event 5. WRONG_USAGE outside a
     * meeting.
     */
    public int muteMyVideo(boolean mute) {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        ZmPTApp.ConfUser me = conf.getMyself();
        if (!conf.isInMeeting() || me == null) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        me.videoOn = !mute;
        final long id = me.nodeId;
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(5, id, 0));
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized String getSelectedCameraId() {
        return selectedCameraId;
    }

    public synchronized void setSelectedCameraId(String cameraId) {
        selectedCameraId = cameraId;
    }

    /** The spotlighted users, in spotlight order. */
    public synchronized List<Long> getSpotlightedVideoUserList() {
        return new ArrayList<>(spotlighted);
    }

    /** Host or co-host spotlights a user; the sink hears user event 63. */
    public int spotlightVideo(long userId, boolean on) {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        ZmPTApp.ConfUser me = conf.getMyself();
        if (me == null || !(me.host || me.coHost)) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        if (conf.getUser(userId) == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        synchronized (this) {
            spotlighted.remove(userId);
            if (on) {
                spotlighted.add(userId);
            }
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(63, userId, 0));
        return SdkErrorMapper.SUCCESS;
    }

    /** The gallery order set by the host; empty when none is set. */
    public synchronized List<Long> getVideoOrderList() {
        return new ArrayList<>(videoOrder);
    }

    /** The host sets the gallery order; the sink hears user event 62. */
    public int setVideoOrder(List<Long> order) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null || !me.host) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            videoOrder.clear();
            videoOrder.addAll(order);
        }
        final long id = me.nodeId;
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(62, id, 0));
        return SdkErrorMapper.SUCCESS;
    }

    /** Users given control of this user's camera (true) or refused (false). */
    private final Map<Long, Boolean> cameraControllers = new HashMap<>();

    /**
     * Answers a user's request to control this user's camera; the user then hears the result
     * (0 approved, 1 declined) through the conference sink.
     */
    public int answerCameraControlRequest(long userId, boolean approve) {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        if (!conf.isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (conf.getUser(userId) == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        synchronized (this) {
            cameraControllers.put(userId, approve);
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onCameraControlRequestResult(userId, approve ? 0 : 1));
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized boolean canControlCamera(long userId) {
        Boolean approved = cameraControllers.get(userId);
        return approved != null && approved;
    }
}
