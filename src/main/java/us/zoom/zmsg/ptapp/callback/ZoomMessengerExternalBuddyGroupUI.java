/*
 * A per-messenger hub for external contact-invitation events that passes them on to registered
 * ZoomMessengerExternalBuddyGroupUICallback listeners. The constructor registers the object as a
 * Releasable with its MessageItemData, so that owner drives release and nativeUninit. Invitation
 * events arrive as serialized IMProtos.ContactInvitation bytes. They are parsed, and an invitation
 * with neither peer email nor peer jid becomes null before listeners see it. A status change also
 * notifies the contact-request helper when both sides are valid, and for an unread new invitation
 * it posts a delayed message notification through a lazily created Handler.
 */
package us.zoom.zmsg.ptapp.callback;

import android.content.Context;
import android.os.Handler;

import com.belrozo.videobox.ptapp.IMProtos;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.LogTagHelper;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.Releasable;
import us.zoom.proguard.StringUtils;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZoomMessengerExternalBuddyGroupUI implements Releasable {

    private static final String TAG = "ZoomMessengerExternalBuddyGroupUI";
    /**
     * Zero until nativeInit succeeds; release tests it before calling nativeUninit.
     */
    private long mNativeHandle = 0;

    /**
     * Set once in the constructor and used for the contact-request helper and for the
     * ZoomMessenger lookup in the delayed task.
     */
    private MessageItemData zmMessengerInst = null;
    private ListenerRegistry mListenerList = new ListenerRegistry();

    /**
     * Built on the first getHandler call and reused after that; it stays null if no main looper
     * could be found.
     */
    private Handler mHandler;

    /**
     * The messenger must be non-null because addReleasable is called on it before init runs.
     */
    public ZoomMessengerExternalBuddyGroupUI(MessageItemData inst) {
        zmMessengerInst = inst;
        zmMessengerInst.addReleasable(ZoomMessengerExternalBuddyGroupUI.this);
        init();
    }

    /**
     * Public, so it can be called again; a Throwable is logged and leaves the handle at its
     * previous value.
     */
    public void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable throwable) {
            Logger2.logError(TAG, throwable, "init ZoomMessengerExternalBuddyGroup failed");
        }
    }

    public boolean isInitialized() {
        return mNativeHandle != 0;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Invitation arguments may be null when the parsed invitation has neither a peer email nor a
     * peer jid.
     */
    public interface IZoomMessengerExternalBuddyGroupUICallback extends ListenerCallback {
        void On_FetchPendingContactRequests(String accountName, long start);

        void On_ContactInvitaionDeleted(IMProtos.ContactInvitation contactInvitation, int subType);

        void On_PendingContactInvitationStatusChanged(IMProtos.ContactInvitation oldData, IMProtos.ContactInvitation newData);

        void On_ContactInvitationReceiveNewUnread();
    }

    /**
     * No-op defaults; only subclasses of this class can be registered, because addListener takes
     * this type.
     */
    public static abstract class ZoomMessengerExternalBuddyGroupUICallback implements IZoomMessengerExternalBuddyGroupUICallback {

        @Override
        public void On_PendingContactInvitationStatusChanged(
                IMProtos.ContactInvitation oldData,
                IMProtos.ContactInvitation newData) {
            // Do nothing currently
        }

        @Override
        public void On_ContactInvitaionDeleted(IMProtos.ContactInvitation contactInvitation, int subType) {
            // Do nothing currently
        }

        @Override
        public void On_ContactInvitationReceiveNewUnread() {
            // Do nothing currently
        }

        @Override
        public void On_FetchPendingContactRequests(String extra, long returnCode) {
            // Do nothing currently
        }
    }

    /**
     * Because the parameter is this abstract class, every registered entry can be cast to it in
     * the notifiers. A same-reference entry is removed before adding, so there are no duplicates;
     * null is ignored.
     */
    public void addListener(ZoomMessengerExternalBuddyGroupUICallback listener) {
        if (listener == null) {
            return;
        }

        for (ListenerCallback l : mListenerList.getListeners()) {
            if (l == listener) {
                removeListener((ZoomMessengerExternalBuddyGroupUICallback) l);
            }
        }
        Logger2.log(TAG, "adding a listener for ZoomMessengerExternalBuddyGroupUI");
        mListenerList.add(listener);
    }

    public void removeListener(ZoomMessengerExternalBuddyGroupUICallback listener) {
        mListenerList.remove(listener);
    }

    /**
     * Both values are forwarded unchanged; this notifier does not parse anything.
     */
    public void On_FetchPendingContactRequests(String extra, long returnCode) {
        Logger2.log(TAG, "On_FetchPendingContactRequests");
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_FetchPendingContactRequests(extra, returnCode);
        }
    }

    /**
     * Either payload being null ends the call before any helper or listener is notified.
     */
    public void On_PendingContactInvitationStatusChanged(
            byte[] oldData,
            byte[] newData) {
        Logger2.log(TAG, "On_PendingContactInvitationStatusChanged");
        if (oldData == null) {
            return;
        }

        if (newData == null) {
            return;
        }

        IMProtos.ContactInvitation oldInvitation = null;
        IMProtos.ContactInvitation newInvitation = null;
        try {
            // If either payload fails to parse, the catch below returns, so listeners are not
            // called at all.
            oldInvitation = IMProtos.ContactInvitation.parseFrom(oldData);
            newInvitation = IMProtos.ContactInvitation.parseFrom(newData);

            // Empty email and empty jid, for example "" and "", turn the old invitation into null.
            // Listeners still receive the call with null in that position.
            if (StringUtils.isEmpty(oldInvitation.getPeerEmail())
                    && StringUtils.isEmpty(oldInvitation.getPeerJid())) {
                oldInvitation = null;
            }
            if (StringUtils.isEmpty(newInvitation.getPeerEmail())
                    && StringUtils.isEmpty(newInvitation.getPeerJid())) {
                newInvitation = null;
            }

        } catch (InvalidProtocolBufferException ex) {
            return;
        }

        //handle ui notify here.
        if (oldInvitation != null && newInvitation != null) {
            // Only reached when both sides are valid; the helper is keyed by the new invitation's
            // peer jid.
            zmMessengerInst.getContactRequestHelper().onNotifySubscribeRequestUpdated(newInvitation.getPeerJid());
        }

        //if the new invitation is unread, show the message notification after a short delay.
        if (newInvitation != null && !newInvitation.getIsRead()) {
            // The notification is shown 1500 ms later on the handler's looper. If getHandler
            // returns null, the step is skipped, but listeners are still notified below.
            if(getHandler() != null) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The messenger is looked up when the task runs, not when it is posted,
                        // and the task gives up if it is gone by then.
                        ZoomMessenger zoomMessenger = zmMessengerInst.getZoomMessenger();
                        if (zoomMessenger == null) {
                            return;
                        }
                        // When the module service cannot be loaded, no notification is shown.
                        IMainService iMainService = (IMainService) ModuleServiceLoader.load(IMainService.class);
                        if (iMainService != null) {
                            iMainService.showMessageNotificationMM(true, zoomMessenger.getContactRequestsSessionID());
                        }
                    }
                }, 1500);
            }
        }

        //other UIs
        ListenerCallback[] listeners = mListenerList.getListeners();
        // Listeners run after the helper update and the post, and may receive null for either
        // invitation.
        for (ListenerCallback l : listeners) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_PendingContactInvitationStatusChanged(oldInvitation, newInvitation);
        }

    }


    /**
     * Null data or a parse failure returns without calling listeners. An invitation with no peer
     * email and no jid is passed as null, together with reason.
     */
    public void On_ContactInvitaionDeleted(byte[] data, int reason) {
        Logger2.log(TAG, "On_ContactInvitaionDeleted");
        if (data == null) {
            return;
        }
        IMProtos.ContactInvitation contactInvitation = null;
        try {
            contactInvitation = IMProtos.ContactInvitation.parseFrom(data);
            if (StringUtils.isEmpty(contactInvitation.getPeerEmail())
                    && StringUtils.isEmpty(contactInvitation.getPeerJid())) {
                contactInvitation = null;
            }
        } catch (InvalidProtocolBufferException ex) {
            return;
        }

        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_ContactInvitaionDeleted(contactInvitation, reason);
        }
    }

    /**
     * Carries no data; each listener is simply told that a new unread invitation exists.
     */
    public void On_ContactInvitationReceiveNewUnread() {
        Logger2.log(TAG, "On_ContactInvitationReceiveNewUnread");
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((ZoomMessengerExternalBuddyGroupUICallback) l).On_ContactInvitationReceiveNewUnread();
        }
    }

    /**
     * On tablets, the no-argument Handler binds to the looper of the thread making the first call.
     * Otherwise the application's main looper is used. The first non-null result is cached for
     * every later call.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            if (LogTagHelper.isTablet()) {
                mHandler = new Handler();
            } else {
                Context context = ZmBaseApplication.getAppContext();
                if (context != null && context.getMainLooper() != null) {
                    mHandler = new Handler(context.getMainLooper());
                }
            }
        }
        return mHandler;
    }

    private native long nativeInit();

    /**
     * The long it returns is ignored by release.
     */
    private native long nativeUninit(long nativeHandle);

    /**
     * Called through the Releasable registration made in the constructor; with a zero handle it
     * does nothing.
     */
    @Override
    public void release() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
        }
    }

    /**
     * Returns the messenger instance held by the given UI.
     *
     * @param emgInst
     */
    public static MessageItemData getZmMessengerInst(ZoomMessengerExternalBuddyGroupUI emgInst) {
        // Reads the private field directly, so emgInst must be non-null.
        return emgInst.zmMessengerInst;
    }
}
