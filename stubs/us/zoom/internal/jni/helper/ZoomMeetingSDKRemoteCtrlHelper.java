// Stand-in for the meeting engine's remote-control helper: who granted this user control, and the inputs sent.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.proguard.SdkErrorMapper;

/**
 * Holds remote-control state in one shared instance. setPrivilege fills the set of users who
 * granted control. startRemoteControl, or grabRemoteControl, picks the controller only in a
 * meeting and only with that grant. Each input method then adds a text line to sentInputs while
 * that user controls. Revoking the controller's grant resets it to 0.
 */
public final class ZoomMeetingSDKRemoteCtrlHelper {
    private static final ZoomMeetingSDKRemoteCtrlHelper INSTANCE = new ZoomMeetingSDKRemoteCtrlHelper();
    private final Set<Long> privileges = new HashSet<>();
    private long controllingUserId;
    /** Inputs sent to the controlled share, oldest first, e.g. "move 10.0,20.0". */
    private final List<String> sentInputs = new ArrayList<>();

    public static ZoomMeetingSDKRemoteCtrlHelper getInstance() {
        return INSTANCE;
    }

    /** Engine side: the sharer userId gave (or took back) control to this user. */
    public void setPrivilege(long userId, boolean granted) {
        if (granted) {
            privileges.add(userId);
        } else {
            privileges.remove(userId);
            if (controllingUserId == userId) {
                controllingUserId = 0;
            }
        }
    }

    public boolean hasRemoteControlPrivilege(long userId) {
        return privileges.contains(userId);
    }

    public boolean isRemoteController(long userId) {
        return controllingUserId != 0 && controllingUserId == userId;
    }

    public int grabRemoteControl(long userId) {
        return startRemoteControl(userId);
    }

    public int startRemoteControl(long userId) {
        if (!ZmPTApp.getInstance().getConfApp().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (!privileges.contains(userId)) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        controllingUserId = userId;
        return SdkErrorMapper.SUCCESS;
    }

    public List<String> getSentInputs() {
        return new ArrayList<>(sentInputs);
    }

    private int send(long userId, String input) {
        if (!isRemoteController(userId)) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        sentInputs.add(input);
        return SdkErrorMapper.SUCCESS;
    }

    public int remoteControlCharInput(long userId, String input) {
        if (input == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        return send(userId, "char " + input);
    }

    public int remoteControlDoubleScroll(long userId, float distanceX, float distanceY) {
        return send(userId, "scroll " + distanceX + "," + distanceY);
    }

    public int remoteControlDoubleTap(long userId, float x, float y) {
        return send(userId, "doubletap " + x + "," + y);
    }

    public int remoteControlKeyInput(long userId, int inputType) {
        return send(userId, "key " + inputType);
    }

    public int remoteControlLongPress(long userId, float x, float y) {
        return send(userId, "longpress " + x + "," + y);
    }

    public int remoteControlSingleMove(long userId, float x, float y) {
        return send(userId, "move " + x + "," + y);
    }

    public int remoteControlSingleTap(long userId, float x, float y) {
        return send(userId, "tap " + x + "," + y);
    }

    /** The share of that source may be controlled remotely (another user shares it). */
    public boolean isRemoteControllable(long shareSourceId) {
        return ZoomMeetingSDKShareHelper.getInstance().isRemoteControllable(shareSourceId);
    }
}
