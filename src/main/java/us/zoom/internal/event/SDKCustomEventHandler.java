/*
 * Fans the engine's conference commands out to listeners held in one shared instance. Listeners
 * come in two tiers. Those that implement only the base interface receive just the
 * meeting-parameter notice. Those that implement the extended interface also receive every command
 * sent through dispatchCustom. Engine code wraps each command as a CustomEvent whose deliver call
 * picks the listener method, so one loop serves every command. SimpleSDKCustomEventHandlerListener
 * supplies empty bodies so a subclass overrides only the commands it needs, as the emoji reaction
 * controller does.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.internal.jni.bean.MeetingParameterInternal;

/** Passes the engine's custom conference commands to the registered listeners. */
public class SDKCustomEventHandler {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares one
     * listener list.
     */
    private static final SDKCustomEventHandler INSTANCE = new SDKCustomEventHandler();
    /**
     * Copy-on-write list: each dispatch loop walks a snapshot. A listener that adds or removes
     * listeners while it is being called changes only later dispatches, and no
     * ConcurrentModificationException arises.
     */
    private final List<SDKCustomEventHandlerListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The base tier: a listener that implements only this interface is skipped by dispatchCustom
     * and hears only dispatchMeetingParameter.
     */
    public interface SDKCustomEventHandlerListener {
        void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal param);
    }

    /** The conference commands beyond the meeting parameters. */
    public interface ISDKCustomEventHandlerListener extends SDKCustomEventHandlerListener {
        void OnNetWorkStatusChanged(int nNetSettingType, boolean bUpLinkStatus, int status);

        void onAICompanionNoticeActive();

        void onWebinarNeedInputScreenName();

        void onShareMeetingChatStatusChanged(boolean isStart);

        void onGroupLayoutUpdated();

        void onJoinMeetingDisclaimer();

        void onUserConfirmStartArchive(long onSameIDP);

        void onConfCmd_RecordStatus_Notification(boolean local, int recordingStatus);

        void onHostChangeAttendeeName(List<Long> userList);

        void onLocal_RecordStatus_Notification(int nRet, int recordingStatus);

        void onConfCmd_CollectCustomerEmail(long needCollectCustomInfo);

        void onConfCmdRawLiveStreamStatusChangeNotification();

        /** A participant asks this host for the raw live stream privilege. */
        void onRequestRawLiveStreamPrivilegeNotification(us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam params);

        void onLiveStreamReminderStatusChanged(boolean success, boolean enable);

        void onUserThresholdReachedForLiveStream(int threshold);

        void onRawdataSubscribeVideoFail(int type, int err, long userId);

        void onWaitingRoomCustomizeDataInfoUpdated(int status);

        /** A user of the meeting sent an emoji reaction; the type is its SDKEmojiReactionType ordinal. */
        void onEmojiReactionReceived(long senderUserId, int reactionType);
    }

    /** Base for listeners that handle only some commands. */
    public static class SimpleSDKCustomEventHandlerListener implements ISDKCustomEventHandlerListener {
        @Override
        public void OnNetWorkStatusChanged(int nNetSettingType, boolean bUpLinkStatus, int status) {
        }

        @Override
        public void onAICompanionNoticeActive() {
        }

        @Override
        public void onWebinarNeedInputScreenName() {
        }

        @Override
        public void onShareMeetingChatStatusChanged(boolean isStart) {
        }

        @Override
        public void onGroupLayoutUpdated() {
        }

        @Override
        public void onJoinMeetingDisclaimer() {
        }

        @Override
        public void onUserConfirmStartArchive(long onSameIDP) {
        }

        @Override
        public void onConfCmd_RecordStatus_Notification(boolean local, int recordingStatus) {
        }

        @Override
        public void onHostChangeAttendeeName(List<Long> userList) {
        }

        @Override
        public void onLocal_RecordStatus_Notification(int nRet, int recordingStatus) {
        }

        @Override
        public void onConfCmd_CollectCustomerEmail(long needCollectCustomInfo) {
        }

        @Override
        public void onConfCmdRawLiveStreamStatusChangeNotification() {
        }

        @Override
        public void onRequestRawLiveStreamPrivilegeNotification(us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam params) {
        }

        @Override
        public void onLiveStreamReminderStatusChanged(boolean success, boolean enable) {
        }

        @Override
        public void onUserThresholdReachedForLiveStream(int threshold) {
        }

        @Override
        public void onRawdataSubscribeVideoFail(int type, int err, long userId) {
        }

        @Override
        public void onWaitingRoomCustomizeDataInfoUpdated(int status) {
        }

        @Override
        public void onEmojiReactionReceived(long senderUserId, int reactionType) {
        }


        @Override
        public void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal param) {
        }
    }

    public static SDKCustomEventHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Null is ignored, and a listener already present by equals is not added again, so registering
     * twice still gives one call per event.
     */
    public void addListener(SDKCustomEventHandlerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing null or a listener that was never registered leaves the list unchanged.
     */
    public void removeListener(SDKCustomEventHandlerListener listener) {
        listeners.remove(listener);
    }

    /** Engine callback: the parameters of the meeting being entered. */
    public void dispatchMeetingParameter(MeetingParameterInternal param) {
        // Every listener of either tier gets the same parameter object, in registration order.
        for (SDKCustomEventHandlerListener listener : listeners) {
            listener.onConfCmd_MeetingParam_Noitification(param);
        }
    }

    /** An engine command for the listeners that take the full command set. */
    public interface CustomEvent {
        void deliver(ISDKCustomEventHandlerListener listener);
    }

    /** Engine side: hands one command to every listener that takes the full command set. */
    public void dispatchCustom(CustomEvent event) {
        // Listeners of the base tier alone fail the instanceof test and are passed over. For
        // example, with one base-only listener and one SimpleSDKCustomEventHandlerListener
        // registered, deliver runs once.
        for (SDKCustomEventHandlerListener listener : listeners) {
            if (listener instanceof ISDKCustomEventHandlerListener) {
                event.deliver((ISDKCustomEventHandlerListener) listener);
            }
        }
    }
}
