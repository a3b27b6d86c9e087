/*
 * Single shared instance that relays presence events to registered listeners: online buddy lists,
 * buddies loaded from the local DB, the user's own presence, and out-of-office status. Each public
 * entry point calls a private Impl method, which reads mListenerList and calls each listener
 * inside its own try. A listener that throws is logged and the rest still run, and an outer try
 * logs anything else that escapes. initialize and unInitialize create and release the native
 * counterpart, guarded by the base class's isInitialized. Out-of-office data arrives as bytes and
 * is parsed before any listener sees it.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.Keep;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.List;

import us.zoom.proguard.BaseCallbackUI;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;

@Keep
public class ZoomPresenceUICallback extends BaseCallbackUI {
    /**
     * Created eagerly, and the private constructor stops any other instance from being made, so
     * every listener and the native handle live on this one object.
     */
    private static final ZoomPresenceUICallback sInstance = new ZoomPresenceUICallback();
    private static final String TAG = "ZoomPresenceUICallback";
    private final ListenerRegistry mListenerList = new ListenerRegistry();
    /**
     * Holds the value returned by nativeInit while initialized and is reset to 0 by unInitialize;
     * getNativeHandle exposes it.
     */
    private long mNativeHandle;

    private ZoomPresenceUICallback() {
    }

    public static ZoomPresenceUICallback getInstance() {
        return sInstance;
    }

    /**
     * Implementers must supply all four callbacks, because this class has no empty default adapter
     * for them.
     */
    public interface IZoomPresenceUIListener extends ListenerCallback {

        /**
         * 收到花名册接口
         *
         * @param buddies 花名册上所有在线的好友jid
         */
        void indicate_OnlineBuddies(List<String> buddies);

        /**
         * Notification with the mobile online buddies loaded from the local DB.
         *
         * @param buddies The user's buddy list.
         */
        void indicate_MobileOnlineBuddiesFromDB(List<String> buddies);

        /**
         * 自己的在线状态发送更新
         */
        void on_MyPresenceChanged(int presence, int status);

        /**
         * 收到离开状态更新接口
         */
        void on_OOOTimeChanged(PTAppProtos.OOOCalendarStatus status);
    }

    public void addListener(IZoomPresenceUIListener listener) {
        if (listener == null) {
            return;
        }
        // An existing entry that is this same listener instance is removed before the add, so
        // adding a listener again does not give it two entries.
        ListenerCallback[] results = mListenerList.getAll();
        for (ListenerCallback result : results) {
            if (result == listener) {
                removeListener((IZoomPresenceUIListener) result);
            }
        }
        mListenerList.add(listener);
    }

    public void removeListener(IZoomPresenceUIListener listener) {
        mListenerList.remove(listener);
    }

    //收到花名册接口
    private void indicate_OnlineBuddiesImpl(List<String> buddies) {
        Logger2.info(TAG, "indicate_OnlineBuddiesImpl begin");
        ListenerCallback[] listeners = mListenerList.getAll();
        for (ListenerCallback listenerCallback : listeners) {
            // Catching per listener means one failing listener only loses its own call; the others
            // still get the buddy list.
            try {
                ((IZoomPresenceUIListener) listenerCallback).indicate_OnlineBuddies(buddies);
            } catch (Exception e) {
                Logger2.error(TAG, e, "indicate_OnlineBuddies listener failed");
            }
        }
        Logger2.info(TAG, "indicate_OnlineBuddiesImpl end");
    }

    /**
     * Exceptions from listeners are logged here. When one listener throws, the remaining
     * listeners in that round are still called.
     */
    public void indicate_OnlineBuddies(List<String> buddies) {
        // The outer catch covers failures outside the listener calls, such as reading the
        // registry, so nothing escapes to the caller.
        try {
            indicate_OnlineBuddiesImpl(buddies);
        } catch (Exception e) {
            Logger2.error(TAG, e, "indicate_OnlineBuddies failed");
        }
    }

    //收到离开状态更新接口
    private void on_OOOTimeChangedImpl(PTAppProtos.OOOCalendarStatus status) {
        Logger2.info(TAG, "on_OOOTimeChangedImpl begin");
        ListenerCallback[] listeners = mListenerList.getAll();
        for (ListenerCallback listenerCallback : listeners) {
            try {
                ((IZoomPresenceUIListener) listenerCallback).on_OOOTimeChanged(status);
            } catch (Exception e) {
                Logger2.error(TAG, e, "on_OOOTimeChanged listener failed");
            }
        }
        Logger2.info(TAG, "on_OOOTimeChangedImpl end");
    }

    /**
     * The bytes are parsed into OOOCalendarStatus before dispatch. If parsing throws, no listener
     * is notified and the error is logged.
     */
    public void on_OOOTimeChanged(byte[] bs) {
        try {
            // If parseFrom throws on malformed bytes, the catch below logs it and
            // on_OOOTimeChangedImpl never runs, so no listener is called.
            on_OOOTimeChangedImpl(PTAppProtos.OOOCalendarStatus.parseFrom(bs));
        } catch (Exception e) {
            Logger2.error(TAG, e, "on_OOOTimeChanged failed");
        }
    }

    //自己在线状态改变
    private void on_MyPresenceChangedImpl(int presence, int status) {
        Logger2.info(TAG, "on_MyPresenceChangedImpl begin");
        ListenerCallback[] listeners = mListenerList.getAll();
        for (ListenerCallback listenerCallback : listeners) {
            try {
                ((IZoomPresenceUIListener) listenerCallback).on_MyPresenceChanged(presence, status);
            } catch (Exception e) {
                Logger2.error(TAG, e, "on_MyPresenceChanged listener failed");
            }
        }
        Logger2.info(TAG, "on_MyPresenceChangedImpl end");
    }

    /**
     * presence and status are forwarded unchanged, with no range checks, to every listener.
     */
    public void on_MyPresenceChanged(int presence, int status) {
        try {
            on_MyPresenceChangedImpl(presence, status);
        } catch (Exception e) {
            Logger2.error(TAG, e, "on_MyPresenceChanged failed");
        }
    }

    private native long nativeInit();

    private native void nativeRelease();

    @Override
    public void initialize() {
        // isInitialized comes from the base class, so a repeat call after a successful initialize
        // does not create a second native object.
        if (isInitialized()) {
            return;
        }
        // The handle is stored before super.initialize runs, so it is already set when the base
        // class's own initialization step happens.
        mNativeHandle = sInstance.nativeInit();
        super.initialize();
    }

    @Override
    public void unInitialize() {
        if (!isInitialized()) {
            return;
        }
        // nativeRelease takes no handle argument, and the stored handle is cleared only after it
        // returns; super.unInitialize runs last.
        sInstance.nativeRelease();
        mNativeHandle = 0;
        super.unInitialize();
    }

    private void indicate_MobileOnlineBuddiesFromDBImpl(List<String> buddies) {
        Logger2.info(TAG, "indicate_MobileOnlineBuddiesFromDBImpl begin");
        ListenerCallback[] listeners = mListenerList.getAll();
        // Same isolation as the other dispatch loops: one listener's exception is logged and the
        // remaining listeners still receive the buddies.
        for (ListenerCallback listenerCallback : listeners) {
            try {
                ((IZoomPresenceUIListener) listenerCallback).indicate_MobileOnlineBuddiesFromDB(buddies);
            } catch (Exception e) {
                Logger2.error(TAG, e, "indicate_MobileOnlineBuddiesFromDB listener failed");
            }
        }
        Logger2.info(TAG, "indicate_MobileOnlineBuddiesFromDBImpl end");
    }

    public void indicate_MobileOnlineBuddiesFromDB(List<String> buddies) {
        try {
            indicate_MobileOnlineBuddiesFromDBImpl(buddies);
        } catch (Exception e) {
            Logger2.error(TAG, e, "indicate_MobileOnlineBuddiesFromDB failed");
        }
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
