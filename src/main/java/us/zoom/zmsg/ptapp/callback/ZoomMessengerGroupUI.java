/*
 * A per-messenger hub for channel-join notifications, each delivered as a serialized
 * ZJoinChannelForZPNSNotificationCallBack. Each public On_ method calls its Impl and sends any
 * Throwable to the default uncaught-exception handler. An Impl parses the payload and builds a
 * GroupAction from its owner, channel, count and users. It inserts that action as a system message
 * through ZoomMessenger.insertSystemMessage, then passes the action and the returned session to
 * every listener. The instance registers itself as a Releasable with its MessageItemData; release
 * uninits the native handle and zeroes it.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.DisplayNameHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.Releasable;
import us.zoom.proguard.StringUtils;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZoomMessengerGroupUI implements Releasable {

    private static final String TAG = "ZoomMessengerGroupUI";

    /**
     * The owning messenger data, fixed at construction; each Impl fetches ZoomMessenger from it on
     * every call.
     */
    private final MessageItemData zmMessengerInst;

    /**
     * Zero before a successful init and after release, so initialized() reports false in both
     * cases.
     */
    private long mNativeHandle;

    private final ListenerRegistry mListenerList = new ListenerRegistry();

    public ZoomMessengerGroupUI(MessageItemData messenger) {
        zmMessengerInst = messenger;
        // Registering hands the call to release over to the messenger data.
        zmMessengerInst.addReleasable(this);
        init();
    }

    /**
     * init
     */
    public void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable throwable) {
            Logger2.logError(TAG, throwable, "init ZoomMessengerGroupUI failed");
        }
    }

    /**
     * check whether it was initialized
     */
    public boolean initialized() {
        return mNativeHandle != 0;
    }

    /**
     * Zeroing the handle after nativeUninit makes a second release do nothing.
     */
    @Override
    public void release() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }


    public long getNativeHandle() {
        return mNativeHandle;
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    /**
     * A no-op default so a subclass overrides onGroupAction only if it needs it.
     */
    public abstract static class SimpleZoomMessengerGroupUIListener implements IZoomMessengerGroupUIListener {
        @Override
        public void onGroupAction(GroupAction groupAction, String session) {
        }
    }

    /**
     * session is the value returned by insertSystemMessage for the message built from groupAction.
     */
    public interface IZoomMessengerGroupUIListener extends ListenerCallback {
        void onGroupAction(GroupAction groupAction, String session);
    }

    /**
     * Exceptions from the Impl, listeners included, go to the default uncaught-exception handler
     * and are not rethrown.
     */
    public void On_JoinChannelForZPNSNotification(byte[] data) {
        try {
            On_JoinChannelForZPNSNotificationImpl(data);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Same wrapping as On_JoinChannelForZPNSNotification.
     */
    public void On_AddUserToChannelForZPNSNotification(byte[] data) {
        try {
            On_AddUserToChannelForZPNSNotificationImpl(data);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Null is ignored; an entry with the same reference is removed first, so each listener is
     * registered once and every entry can be cast in the Impls.
     */
    public void addListener(IZoomMessengerGroupUIListener listener) {
        if (listener == null) {
            return;
        }

        for (ListenerCallback l : mListenerList.getListeners()) {
            if (l == listener) {
                removeListener((IZoomMessengerGroupUIListener) l);
            }
        }

        mListenerList.add(listener);
    }

    public void removeListener(IZoomMessengerGroupUIListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Any Exception from parseFrom is logged and leaves notification null, so the method returns
     * without inserting anything or calling listeners.
     */
    private void On_JoinChannelForZPNSNotificationImpl(byte[] data) {
        Logger2.log(TAG, "On_JoinChannelForZPNSNotificationImpl begin");
        IMProtos.ZJoinChannelForZPNSNotificationCallBack notification = null;
        try {
            notification = IMProtos.ZJoinChannelForZPNSNotificationCallBack.parseFrom(data);
        } catch (Exception e) {
            Logger2.log(TAG, e, "On_JoinChannelForZPNSNotificationImpl failed");
        }
        if (notification == null) {
            return;
        }

        final ZoomMessenger zoomMessenger = zmMessengerInst.getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        String actionOwnerId = notification.getActionOwner().getJid();
        String refId = notification.getMsgId();
        String channelId = notification.getChannelId();
        long totalBuddyCount = notification.getTotal();
        long timestamp = notification.getLocalTime();
        long sendTime = notification.getServerTime();
        boolean isOfflineMsg = notification.getIsOfflineMessage();
        // This action lists no buddy names; only the total count, owner and channel are filled in
        // below.
        GroupAction groupAction = new GroupAction(3, null, null, false, true, null, zmMessengerInst);
        groupAction.setTotalBuddyCount(totalBuddyCount);
        groupAction.setActionOwnerId(actionOwnerId);
        groupAction.setGroupId(channelId);
        // The serialized action becomes the message body; isOfflineMsg, refId and both times are
        // taken straight from the payload.
        String session = zoomMessenger.insertSystemMessage(channelId, actionOwnerId,
                GroupAction.serializeToString(groupAction), timestamp, isOfflineMsg, 25,
                refId, sendTime, 0, false);
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerGroupUIListener) l).onGroupAction(groupAction, session);
        }
        Logger2.log(TAG, "On_JoinChannelForZPNSNotificationImpl end");
    }

    /**
     * Parses the same payload type as the join path, but also builds the list of added users.
     */
    private void On_AddUserToChannelForZPNSNotificationImpl(byte[] data) {
        Logger2.log(TAG, "On_AddUserToChannelForZPNSNotificationImpl begin");
        IMProtos.ZJoinChannelForZPNSNotificationCallBack notification = null;
        try {
            notification = IMProtos.ZJoinChannelForZPNSNotificationCallBack.parseFrom(data);
        } catch (Exception e) {
            Logger2.log(TAG, e, "On_AddUserToChannelForZPNSNotificationImpl failed");
        }
        if (notification == null) {
            return;
        }
        if (notification.getUserListList() == null) {
            return;
        }
        final ZoomMessenger zoomMessenger = zmMessengerInst.getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        String actionOwnerId = notification.getActionOwner().getJid();
        String refId = notification.getMsgId();
        String channelId = notification.getChannelId();
        long totalBuddyCount = notification.getTotal();
        long timestamp = notification.getLocalTime();
        long sendTime = notification.getServerTime();
        boolean isOfflineMsg = notification.getIsOfflineMessage();

        // True when the current user's jid is among the listed users.
        boolean isSentBySelf = false;
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            Logger2.logError(TAG, "On_AddUserToChannelForZPNSNotificationImpl, cannot get buddy for myself");
            return;
        }
        String myId = myself.getJid();
        // Objects.equals copes with a null owner jid or a null own jid.
        boolean operatedBySelf = Objects.equals(actionOwnerId, myId);

        if (myId != null && !CollectionUtils.isEmpty(notification.getUserListList())) {
            for (int i = 0; i < notification.getUserListList().size(); i++) {
                String jid = notification.getUserListList().get(i).getJid();
                if (myId.equals(jid)) {
                    isSentBySelf = true;
                    break;
                }
            }
        }

        // Names and jids stay parallel: an entry is skipped (for self, an unknown buddy or an
        // audit-flagged entry) before either list is appended. For example, [me, A known, B
        // unknown, C audit] gives names [A] and jids [A]. An empty display name falls back to
        // DisplayNameHelper.
        List<String> buddyNames = new ArrayList<>();
        List<String> buddyJids = new ArrayList<>();
        if (myId != null && !CollectionUtils.isEmpty(notification.getUserListList())) {
            for (int i = 0; i < notification.getUserListList().size(); i++) {
                String jid = notification.getUserListList().get(i).getJid();
                if (!myId.equals(jid)) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                    if (buddy == null) {
                        continue;
                    }
                    if (notification.getUserListList().get(i).getIsAudit()) {
                        continue;
                    }
                    String displayName = notification.getUserListList().get(i).getDisplayName();
                    if (StringUtils.isEmpty(displayName)) {
                        displayName = DisplayNameHelper.getDisplayName(buddy, null, false);
                    }
                    buddyNames.add(displayName);
                    buddyJids.add(jid);
                }
            }
        }

        String[] buddyNamesList = buddyNames.toArray(new String[buddyNames.size()]);
        GroupAction groupAction = new GroupAction(3, null,
                buddyNamesList, operatedBySelf, isSentBySelf, null, zmMessengerInst);
        groupAction.setTotalBuddyCount(totalBuddyCount);
        groupAction.setActionOwnerId(actionOwnerId);
        groupAction.setGroupId(channelId);
        groupAction.setBuddyJids(buddyJids.toArray(new String[buddyJids.size()]));

        // The channel flag is set only when the group is known locally; otherwise GroupAction
        // keeps its default.
        ZoomGroup group = zoomMessenger.getGroupById(channelId);
        if (group != null) {
            groupAction.setChannel(group.isRoom());
        }

        // False only when someone else added the current user in a message that is not offline.
        // For example, owner X, own jid listed and isOfflineMsg false gives false || false ||
        // !true, which is false.
        boolean bCreationMsg = operatedBySelf || isOfflineMsg || !isSentBySelf;
        String session = zoomMessenger.insertSystemMessage(channelId, actionOwnerId,
                GroupAction.serializeToString(groupAction), timestamp, bCreationMsg, 21,
                refId, sendTime, 0, false);
        // Listeners get the same groupAction that was serialized, together with the session from
        // insertSystemMessage.
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerGroupUIListener) l).onGroupAction(groupAction, session);
        }

        Logger2.log(TAG, "On_AddUserToChannelForZPNSNotificationImpl end");
    }
}
