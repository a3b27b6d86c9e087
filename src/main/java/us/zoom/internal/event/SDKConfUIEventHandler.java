/*
 * Holds the listeners for the engine's conference UI events and delivers each event to all of them
 * through dispatch. An event is an Event object whose deliver method picks which listener method
 * to call and with which arguments, so one dispatch path serves every callback of the interface.
 * The listener list is copy-on-write: each dispatch walks a snapshot, so changes made during
 * delivery affect only later events. Besides delivery, the handler answers three queries about the
 * current conference by reading the app's conference object on each call, keeping no user state of
 * its own.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.internal.jni.bean.ReqLocalLiveStreamResult;
import us.zoom.sdk.CameraControlRequestType;
import us.zoom.sdk.ZoomSDKFileReceiver;
import us.zoom.sdk.ZoomSDKFileSender;
import us.zoom.sdk.ZoomSDKFileTransferInfo;
import java.util.ArrayList;
import com.belrozo.videobox.ptapp.ZmPTApp;

/**
 * Passes the engine's conference UI events (conference status, users, waiting room, AI companion,
 * recording requests, ...) to the registered listeners, in order of registration.
 */
public class SDKConfUIEventHandler {
    /**
     * One instance created when the class loads; getInstance returns it to both the engine side
     * and listener registrations.
     */
    private static final SDKConfUIEventHandler INSTANCE = new SDKConfUIEventHandler();
    /**
     * Shared by all dispatches; copy-on-write so a listener may register or unregister from inside
     * a callback without breaking the loop that is calling it.
     */
    private final List<ISDKConfUIListener> listeners = new CopyOnWriteArrayList<>();

    public interface ISDKConfUIListener {
        /**
         * The boolean callbacks report a result, but dispatch itself discards it; only an Event
         * whose deliver reads the return value can act on it.
         */
        boolean onConfStatusChanged(int newStatus);

        boolean onConfStatusChanged2(int event, long param);

        boolean onUserStatusChanged(int status, long userId, int data);

        boolean onUserEvent(int event, long userId, long handle, int lowOrRaiseHand);

        boolean onUserJoinEvent(List<Long> userIds);

        boolean onUserLeftEvent(List<Long> userIds);

        boolean onWaitingRoomUserJoinEvent(long userId);

        boolean onWaitingRoomUserLeftEvent(long userId);

        void OnBatchUserStatusChangedNotification(int type, long userId, int status);

        void onAnnotateShutDown(long userId);

        void onAnnotateStartedUp(boolean shutDownOrStartUp, long userId);

        void onAudioSourceTypeChanged(int type);

        void onCameraControlRequestReceived(long userId, CameraControlRequestType requestType);

        void onCameraControlRequestResult(long userId, int result);

        void onCheckCMRPrivilege(int cmrPrivilege, boolean isAlreadyStartRecordingCMR, long diskSize);

        void onClosedCaptionMessageReceived(String session, String text, long msgId);

        void onConfSilentModeChangedNotification(boolean isEnter, List<Long> attendeeList, boolean sinkListener);

        void onConnectingMMR();

        void onDeviceStatusChanged(int deviceType, int errorCode);

        void onFileReceived(ZoomSDKFileReceiver receiver);

        void onFileSendStart(ZoomSDKFileSender sender);

        void onFileTransferProgress(ZoomSDKFileTransferInfo info);

        void onJoinConfConfirmMeetingInfo(boolean isHold, boolean needPassword, boolean needName);

        void onJoinConfConfirmMeetingStatus(boolean isHold, boolean needPassword);

        void onJoinConfConfirmPasswordValidateResult(boolean needPassword, boolean passwordIsCorrect);

        void onQuerySwitchStatusChanged(boolean enabled);

        void onReceiveRequestToEnableQueryMsg(long senderId);

        void onReceiveRequestToStartQueryMsg(String senderName, long senderId);

        void onReceiveRequestToStartSummaryMsg(String userName, long userId);

        void onReceiveStartQueryResponseMsg(boolean approved, boolean pending);

        void onReceiveStartSummaryRspMsg(boolean waitForMeetingEnd, boolean isFail);

        void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult result);

        void onRequestLocalRecordingPrivilegeReceived(String token, long senderId);

        void onRequestPassword();

        void onRequestUserConfirm();

        void onStartCMRRequestReceived(String leaderName, long leaderId);

        void onStartCMRRequestResponseReceived(boolean isTimeout, boolean isDenied);

        void onSuspendMeetingReceived(long senderId, long suspendFeatures);

        void onVerifyPasswordResult(boolean result);

        void onWaitingRoomPresetAudioStatusChanged(boolean enable);

        void onWaitingRoomPresetVideoStatusChanged(boolean enable);

        void onWebinarNeedRegister(boolean isFirstTime);
    }

    /** Base for listeners that handle only some events; the boolean events answer true (handled). */
    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
        /**
         * A subclass that overrides only void callbacks still reports every boolean event as
         * handled (true) to any Event that checks the result.
         */
        @Override public boolean onConfStatusChanged(int newStatus) { return true; }
        @Override public boolean onConfStatusChanged2(int event, long param) { return true; }
        @Override public boolean onUserStatusChanged(int status, long userId, int data) { return true; }
        @Override public boolean onUserEvent(int event, long userId, long handle, int lowOrRaiseHand) { return true; }
        @Override public boolean onUserJoinEvent(List<Long> userIds) { return true; }
        @Override public boolean onUserLeftEvent(List<Long> userIds) { return true; }
        @Override public boolean onWaitingRoomUserJoinEvent(long userId) { return true; }
        @Override public boolean onWaitingRoomUserLeftEvent(long userId) { return true; }
        @Override public void OnBatchUserStatusChangedNotification(int type, long userId, int status) { }
        @Override public void onAnnotateShutDown(long userId) { }
        @Override public void onAnnotateStartedUp(boolean shutDownOrStartUp, long userId) { }
        @Override public void onAudioSourceTypeChanged(int type) { }
        @Override public void onCameraControlRequestReceived(long userId, CameraControlRequestType requestType) { }
        @Override public void onCameraControlRequestResult(long userId, int result) { }
        @Override public void onCheckCMRPrivilege(int cmrPrivilege, boolean isAlreadyStartRecordingCMR, long diskSize) { }
        @Override public void onClosedCaptionMessageReceived(String session, String text, long msgId) { }
        @Override public void onConfSilentModeChangedNotification(boolean isEnter, List<Long> attendeeList, boolean sinkListener) { }
        @Override public void onConnectingMMR() { }
        @Override public void onDeviceStatusChanged(int deviceType, int errorCode) { }
        @Override public void onFileReceived(ZoomSDKFileReceiver receiver) { }
        @Override public void onFileSendStart(ZoomSDKFileSender sender) { }
        @Override public void onFileTransferProgress(ZoomSDKFileTransferInfo info) { }
        @Override public void onJoinConfConfirmMeetingInfo(boolean isHold, boolean needPassword, boolean needName) { }
        @Override public void onJoinConfConfirmMeetingStatus(boolean isHold, boolean needPassword) { }
        @Override public void onJoinConfConfirmPasswordValidateResult(boolean needPassword, boolean passwordIsCorrect) { }
        @Override public void onQuerySwitchStatusChanged(boolean enabled) { }
        @Override public void onReceiveRequestToEnableQueryMsg(long senderId) { }
        @Override public void onReceiveRequestToStartQueryMsg(String senderName, long senderId) { }
        @Override public void onReceiveRequestToStartSummaryMsg(String userName, long userId) { }
        @Override public void onReceiveStartQueryResponseMsg(boolean approved, boolean pending) { }
        @Override public void onReceiveStartSummaryRspMsg(boolean waitForMeetingEnd, boolean isFail) { }
        @Override public void onRequestLocalLiveStreamPrivilegeResult(ReqLocalLiveStreamResult result) { }
        @Override public void onRequestLocalRecordingPrivilegeReceived(String token, long senderId) { }
        @Override public void onRequestPassword() { }
        @Override public void onRequestUserConfirm() { }
        @Override public void onStartCMRRequestReceived(String leaderName, long leaderId) { }
        @Override public void onStartCMRRequestResponseReceived(boolean isTimeout, boolean isDenied) { }
        @Override public void onSuspendMeetingReceived(long senderId, long suspendFeatures) { }
        @Override public void onVerifyPasswordResult(boolean result) { }
        @Override public void onWaitingRoomPresetAudioStatusChanged(boolean enable) { }
        @Override public void onWaitingRoomPresetVideoStatusChanged(boolean enable) { }
        @Override public void onWebinarNeedRegister(boolean isFirstTime) { }
    }

    /** An engine event, delivered to each listener in turn. */
    public interface Event {
        /**
         * Called once per registered listener in registration order, with the same Event object
         * each time, so any state it keeps, such as collected results, spans the whole dispatch.
         */
        void deliver(ISDKConfUIListener listener);
    }

    public static SDKConfUIEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKConfUIListener listener) {
        // Null and a listener already present by equals are ignored, so registering twice does not
        // double deliveries.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKConfUIListener listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    /** Engine side: hands one event to every registered listener. */
    public void dispatch(Event event) {
        // No listener sees the event twice and none is skipped by concurrent changes; if deliver
        // throws, the loop ends there, later listeners miss this event and the exception goes back
        // to the engine caller.
        for (ISDKConfUIListener listener : listeners) {
            event.deliver(listener);
        }
    }

    /** The users waiting in the waiting room of the conference in progress. */
    public List<Long> geWatingRoomList() {
        // A fresh list each call, in the order the conference reports its users.
        List<Long> waiting = new ArrayList<>();
        // Looked up on every call rather than cached, so the result follows the conference as it
        // changes.
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        for (long nodeId : conf.getUserList()) {
            ZmPTApp.ConfUser user = conf.getUser(nodeId);
            // Selects users whose inSilentMode flag is set; a node id with no user object is
            // skipped. For users 10, 11 and 12, where only 11 has the flag and 12 has no user
            // object, the result is [11].
            if (user != null && user.inSilentMode) {
                waiting.add(nodeId);
            }
        }
        return waiting;
    }

    /**
     * The users of the conference in progress, as a new list the caller may change; empty outside one.
     */
    public List<Long> getUserList() {
        // Each call makes its own copy, so two calls give independent lists and a loop that calls
        // this repeatedly pays for a copy each time.
        return new ArrayList<>(ZmPTApp.getInstance().getConfApp().getUserList());
    }

    public boolean isConfConnected() {
        // Connected here means the conference app reports being in a meeting; this handler keeps
        // no connection state of its own.
        return ZmPTApp.getInstance().getConfApp().isInMeeting();
    }
}
