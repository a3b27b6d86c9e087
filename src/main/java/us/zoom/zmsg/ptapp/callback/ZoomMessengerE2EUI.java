/*
 * A single shared instance forwards four end-to-end encryption key events to every registered
 * IZoomMessengerE2EUIListener. getInstance creates the instance on first use and calls nativeInit
 * again whenever the handle is still zero. Each public E2E_ method calls its private Impl, which
 * logs, then calls the method of the same name on each listener in the array returned by
 * getListeners. Any Throwable from an Impl goes to the thread's default uncaught-exception handler
 * and does not reach the caller. finalize calls nativeUninit on a nonzero handle.
 */
package us.zoom.zmsg.ptapp.callback;

import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;

public class ZoomMessengerE2EUI {

    private static final String TAG = "ZoomMessengerE2EUI";

    /**
     * Set from nativeInit; zero means init has not run or failed, which is exactly what
     * initialized() and finalize test.
     */
    private long mNativeHandle = 0;

    /**
     * addListener is the only place listeners are added, so every entry is an
     * IZoomMessengerE2EUIListener and the casts in the Impl methods hold.
     */
    private ListenerRegistry mListenerList = new ListenerRegistry();

    /**
     * Created lazily and only read or written inside the synchronized getInstance.
     */
    private static ZoomMessengerE2EUI instance;

    /**
     * Synchronized so two threads cannot both create an instance; a nativeInit that failed in the
     * constructor is tried again on each later call until the handle is nonzero.
     */
    public static synchronized ZoomMessengerE2EUI getInstance() {
        if (instance == null) {
            instance = new ZoomMessengerE2EUI();
        }

        if (!instance.initialized()) {
            instance.init();
        }
        return instance;
    }

    private ZoomMessengerE2EUI() {
        init();
    }

    /**
     * Any Throwable from nativeInit is logged and swallowed, so the handle stays at its old value,
     * zero at first.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable throwable) {
            Logger2.logError(TAG, throwable, "init ZoomMessengerE2EUI failed");
        }
    }

    /**
     * Runs when the instance is garbage-collected; a zero handle was never initialized, so
     * nativeUninit is skipped.
     */
    @Override
    public void finalize() throws Throwable {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
        }
        super.finalize();
    }

    private boolean initialized() {
        return mNativeHandle != 0;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    private native long nativeInit();
    private native void nativeUninit(long handle);

    /**
     * Each method has the same name and arguments as one public notifier below, which forwards its
     * values unchanged.
     */
    public interface IZoomMessengerE2EUIListener extends ListenerCallback {
        void E2E_NotifyToLoginCSEKeyConnector(int reason);
        void E2E_OnFetchCSEDataKeyFailed(String groupId, int reason, boolean inviterToast);
        void E2E_OnCreateCSEDataKeyFailed(String groupId, int reason, boolean isNeedToDestroyPEM,boolean inviterToast);
        void E2E_OnLoginCSEKeyConnectorResult(int result);
    }

    /**
     * Empty bodies let a subclass override only the callbacks it needs.
     */
    public abstract static class SimpleZoomMessengerE2EUIListener implements IZoomMessengerE2EUIListener {
        @Override
        public void E2E_NotifyToLoginCSEKeyConnector(int reason) {
        }

        @Override
        public void E2E_OnFetchCSEDataKeyFailed(String groupId, int reason, boolean inviterToast) {
        }

        @Override
        public void E2E_OnCreateCSEDataKeyFailed(String groupId, int reason,boolean isNeedToDestroyPEM, boolean inviterToast) {
        }

        @Override
        public void E2E_OnLoginCSEKeyConnectorResult(int result) {
        }
    }

    /**
     * A null listener is ignored. A listener that is already registered (same reference) is
     * removed and then added again, so it appears only once.
     */
    public void addListener(IZoomMessengerE2EUIListener listener) {
        if (listener == null) {
            return;
        }

        ListenerCallback[] listeners = mListenerList.getListeners();
        for (int i = 0; i < listeners.length; i++) {
            ListenerCallback l = listeners[i];
            if (l == listener) {
                removeListener((IZoomMessengerE2EUIListener) l);
            }
        }

        mListenerList.add(listener);
    }

    public void removeListener(IZoomMessengerE2EUIListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Wrapping the Impl means a listener that throws still has the error reported, but the error
     * does not go back up to the caller.
     */
    public void E2E_NotifyToLoginCSEKeyConnector(int reason) {
        try {
            E2E_NotifyToLoginCSEKeyConnectorImpl(reason);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * A listener added or removed during the loop is not guaranteed to affect this round, since
     * the loop runs over the array fetched before it starts.
     */
    private void E2E_NotifyToLoginCSEKeyConnectorImpl(int reason) {
        Logger2.log(TAG, "E2E_NotifyToLoginCSEKeyConnectorImpl begin reason:%s ", reason);
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerE2EUIListener) l).E2E_NotifyToLoginCSEKeyConnector(reason);
        }
        Logger2.log(TAG, "E2E_NotifyToLoginCSEKeyConnectorImpl end");
    }

    /**
     * Same wrapping as E2E_NotifyToLoginCSEKeyConnector.
     */
    public void E2E_OnFetchCSEDataKeyFailed(String groupId, int reason, boolean inviterToast) {
        try {
            E2E_OnFetchCSEDataKeyFailedImpl(groupId, reason, inviterToast);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * groupId and inviterToast are passed through unchanged; only reason is logged.
     */
    private void E2E_OnFetchCSEDataKeyFailedImpl(String groupId, int reason, boolean inviterToast) {
        Logger2.log(TAG, "E2E_OnFetchCSEDataKeyFailedImpl begin errorCode:%s ", reason);
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerE2EUIListener) l).E2E_OnFetchCSEDataKeyFailed(groupId, reason, inviterToast);
        }
        Logger2.log(TAG, "E2E_OnFetchCSEDataKeyFailedImpl end");
    }

    /**
     * Same wrapping as the other notifiers, with four values passed through.
     */
    public void E2E_OnCreateCSEDataKeyFailed(String groupId, int reason, boolean isNeedToDestroyPEM, boolean inviterToast) {
        try {
            E2E_OnCreateCSEDataKeyFailedImpl(groupId, reason, isNeedToDestroyPEM, inviterToast);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * isNeedToDestroyPEM is only forwarded; nothing here acts on it.
     */
    private void E2E_OnCreateCSEDataKeyFailedImpl(String groupId, int reason, boolean isNeedToDestroyPEM, boolean inviterToast) {
        Logger2.log(TAG, "E2E_OnCreateCSEDataKeyFailedImpl begin errorCode:%s ", reason);
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerE2EUIListener) l).E2E_OnCreateCSEDataKeyFailed(groupId, reason, isNeedToDestroyPEM, inviterToast);
        }
        Logger2.log(TAG, "E2E_OnCreateCSEDataKeyFailedImpl end");
    }

    /**
     * Same wrapping as the other notifiers.
     */
    public void E2E_OnLoginCSEKeyConnectorResult(int result) {
        try {
            E2E_OnLoginCSEKeyConnectorResultImpl(result);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
            h.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The result code is logged and passed through to each listener unchanged.
     */
    private void E2E_OnLoginCSEKeyConnectorResultImpl(int result) {
        Logger2.log(TAG, "E2E_OnLoginCSEKeyConnectorResultImpl begin result:%s ", result);
        ListenerCallback[] listeners = mListenerList.getListeners();
        for (ListenerCallback l : listeners) {
            ((IZoomMessengerE2EUIListener) l).E2E_OnLoginCSEKeyConnectorResult(result);
        }
        Logger2.log(TAG, "E2E_OnLoginCSEKeyConnectorResultImpl end");
    }
}
