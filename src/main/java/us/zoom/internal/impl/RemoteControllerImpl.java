/*
 * Forwards remote-control actions on a shared screen to the native remote-control helper and
 * relays share UI events to InMeetingRemoteControlListener objects. Each action method passes its
 * arguments to the helper, receives an int code, logs it when SdkErrorMapper does not report
 * success, and returns the mapped MobileRTCSDKError in either case. Share events arrive through
 * shareUiListener, which is registered in the constructor. Each one goes to a notify method that
 * drops it when MeetingState2 says callbacks should be skipped, and otherwise posts delivery to
 * the main thread.
 */
package us.zoom.internal.impl;

import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRemoteCtrlHelper;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.ListenerCallback;
import us.zoom.sdk.InMeetingRemoteControlListener;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.MobileRTCRemoteControlInputType;
import us.zoom.sdk.MobileRTCSDKError;

class RemoteControllerImpl implements InMeetingRemoteController {
    private static final String TAG = "InMeetingRemoteControllerImpl";

    private ListenerRegistry listeners = new ListenerRegistry();

    public RemoteControllerImpl() {
        // shareUiListener is declared further down, but field initializers run before this
        // constructor body, so it is non-null here.
        SDKShareUIEventHandler.getInstance().addListener(shareUiListener);
    }

    @Override
    public void addListener(InMeetingRemoteControlListener listener) {
        listeners.add(listener);
    }

    @Override
    public MobileRTCSDKError grabRemoteControl(long userID) {
        // The native code is mapped even on failure, so callers learn the reason from the returned
        // error. Only this call and the log include the user id.
        int error = ZoomMeetingSDKRemoteCtrlHelper.getInstance().grabRemoteControl(userID);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, "grabRemoteControl: " + userID + " error: " + error);
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public boolean hasRemoteControlPrivilege(long userID) {
        // Passed straight to native with no meeting-state guard, unlike isRemoteController.
        return ZoomMeetingSDKRemoteCtrlHelper.getInstance().hasRemoteControlPrivilege(userID);
    }

    @Override
    public boolean isRemoteController(long userID) {
        // Returns false without a native query when no meeting is active or there is no current
        // conference.
        if (!MeetingState2.isActive()) {
            return false;
        }

        if (ZoomMeetingSDKBridgeHelper.getInstance().getCurrentConf() == null) {
            return false;
        }

        return ZoomMeetingSDKRemoteCtrlHelper.getInstance().isRemoteController(userID);
    }

    @Override
    public MobileRTCSDKError remoteControlCharInput(long userID, String input) {
        // The input string is forwarded unchanged, and the error log omits it and the user id.
        int error = ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlCharInput(userID, input);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("remoteControlCharInput error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlDoubleScroll(
            long userId, float distanceX, float distanceY) {
        // Scroll distances go to native unchanged; any scaling or sign convention is native's
        // concern.
        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance()
                        .remoteControlDoubleScroll(userId, distanceX, distanceY);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(
                    TAG,
                    MessageFormatter.format("remoteControlDoubleScroll error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlDoubleTap(long userId, float x, float y) {
        // Coordinates are forwarded as given, and the same applies to the long-press, move and
        // single-tap calls below.
        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlDoubleTap(userId, x, y);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("remoteControlDoubleTap error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlKeyInput(
            long userId, MobileRTCRemoteControlInputType type) {
        // Only Return maps to key code 1, and every other input type sends 0. A null type throws
        // NullPointerException at the switch before any native call.
        int inputType = 0;
        switch (type) {
            case MobileRTCRemoteControl_Return:
                inputType = 1;
                break;
            default:
                break;
        }

        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlKeyInput(userId, inputType);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(
                    TAG,
                    MessageFormatter.format("remoteControlKeyInput error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlLongPress(long userId, float x, float y) {
        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlLongPress(userId, x, y);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("remoteControlLongPress error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlSingleMove(long userId, float x, float y) {
        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance()
                        .remoteControlSingleMove(userId, x, y);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("remoteControlSingleMove error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public MobileRTCSDKError remoteControlSingleTap(long userId, float x, float y) {
        int error =
                ZoomMeetingSDKRemoteCtrlHelper.getInstance().remoteControlSingleTap(userId, x, y);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("remoteControlSingleTap error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    @Override
    public void removeListener(InMeetingRemoteControlListener l) {
        listeners.remove(l);
    }

    @Override
    public MobileRTCSDKError startRemoteControl(long userID) {
        // Uses the same map-and-return pattern; a failure is logged without the target user id.
        int error = ZoomMeetingSDKRemoteCtrlHelper.getInstance().startRemoteControl(userID);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(TAG, MessageFormatter.format("startRemoteControl: error: ", error));
        }
        return SdkErrorMapper.toSdkError(error);
    }

    /**
     * Only the entering and privilege-granted events are forwarded to listeners.
     */
    private SDKShareUIEventHandler.ISDKShareUIEventListener shareUiListener =
            new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
                @Override
                public void OnEnterRemoteControllingStatus(long userID) {
                    notifyRemoteControlStarted(userID);
                }

                @Override
                public void OnGotRemoteControlPrivilege(long userID) {
                    notifyUserGotPrivilege(userID);
                }

                @Override
                public void OnLostRemoteControlPrivilege(long userID) {}
            };

    private void notifyUserGotPrivilege(final long userId) {
        // When the meeting state says to skip callbacks, the event is dropped rather than queued,
        // so listeners never see it.
        if (MeetingState2.shouldSkipCallbacks()) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Read at run time on the main thread. A null array means there is nothing to
                // deliver, and each entry must be an InMeetingRemoteControlListener for the cast.
                ListenerCallback[] l = listeners.getAll();
                if (l != null) {
                    for (ListenerCallback v : l) {
                        ((InMeetingRemoteControlListener) v).onUserGetRemoteControlPrivilege(userId);
                    }
                }
            }
        });
    }

    private void notifyRemoteControlStarted(final long userId) {
        // Same guard as notifyUserGotPrivilege: a skipped event is lost, not delayed.
        if (MeetingState2.shouldSkipCallbacks()) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Delivered to each registered listener in the order getAll returns them.
                ListenerCallback[] l = listeners.getAll();
                if (l != null) {
                    for (ListenerCallback v : l) {
                        ((InMeetingRemoteControlListener) v).remoteControlStarted(userId);
                    }
                }
            }
        });
    }
}
