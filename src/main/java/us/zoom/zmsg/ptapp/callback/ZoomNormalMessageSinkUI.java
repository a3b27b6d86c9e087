/*
 * Wraps a native sink object that reports fetched original messages to Java listeners. The
 * constructor registers the instance with a MessageItemData as a Releasable and then creates the
 * native object, whose handle is kept in mNativeHandle. release tears the native object down, and
 * ZoomNormalMessageMgr attaches or detaches the sink by that handle. Events enter through
 * Indicate_OnFetchOriginalMessage and are passed to every listener in mListenerList.
 */
package us.zoom.zmsg.ptapp.callback;

import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.Releasable;

public class ZoomNormalMessageSinkUI implements Releasable {
    private static final String TAG = "ZoomNormalMessageSinkUI";
    private final ListenerRegistry mListenerList = new ListenerRegistry();
    /**
     * Zero means no native object exists, either because nativeInit failed or because release
     * already ran; initialized() reads this.
     */
    private long mNativeHandle;

    public ZoomNormalMessageSinkUI(MessageItemData messageItemData) {
        // Register self to MessageItemData so that it can release this SinkUI
        messageItemData.addReleasable(this);
        // If nativeInit throws, init logs the error and the handle stays 0, so construction still
        // succeeds and the sink can still be handed to a manager.
        init();
    }

    @Override
    public void release() {
        // Resetting to 0 after nativeUninit makes a second release a no-op instead of a second
        // teardown of the same handle.
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger2.error(TAG, e, "init ZoomNormalMessageSinkUI failed");
        }
    }

    public boolean initialized() {
        return mNativeHandle != 0;
    }

    public void addListener(IZoomNormalMessageSinkUIListener listener) {
        if (listener == null) {
            return;
        }

        // Entries are compared by identity, and an entry that is this same instance is removed
        // before the add, so registering one listener twice does not leave two entries.
        ListenerCallback[] results = mListenerList.getAll();
        for (int i = 0; i < results.length; i++) {
            if (results[i] == listener) {
                removeListener((IZoomNormalMessageSinkUIListener) results[i]);
            }
        }

        mListenerList.add(listener);
    }

    public void removeListener(IZoomNormalMessageSinkUIListener listener) {
        mListenerList.remove(listener);
    }

    private void Indicate_OnFetchOriginalMessageImpl(int errorType, long originalMsgTimeStamp, String orgReqId, String originalContent) {
        Logger2.info(TAG, "Indicate_OnFetchOriginalMessageImpl begin");
        ListenerCallback[] listeners = mListenerList.getAll();
        // There is no per-listener catch here, so an exception from one listener ends the loop and
        // later listeners miss that event.
        for (ListenerCallback listenerCallback : listeners) {
            ((IZoomNormalMessageSinkUIListener) listenerCallback).Indicate_OnFetchOriginalMessage(errorType, originalMsgTimeStamp, orgReqId, originalContent);
        }
        Logger2.info(TAG, "Indicate_OnFetchOriginalMessageImpl end");
    }

    public void Indicate_OnFetchOriginalMessage(int errorType, long originalMsgTimeStamp, String orgReqId, String originalContent) {
        try {
            Indicate_OnFetchOriginalMessageImpl(errorType, originalMsgTimeStamp, orgReqId, originalContent);
        } catch (Throwable t) {
            // The throwable goes to the process-wide default uncaught-exception handler instead of
            // propagating back to whoever called this method.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public interface IZoomNormalMessageSinkUIListener extends ListenerCallback {
        void Indicate_OnFetchOriginalMessage(int errorType, long originalMsgTimeStamp, String orgReqId, String originalContent);
    }

    // ---------------------------------------------------------------------
    // region Listener
    // ---------------------------------------------------------------------
    public abstract static class SimpleZoomNormalMessageSinkUIListener
            implements IZoomNormalMessageSinkUIListener {
        @Override
        public void Indicate_OnFetchOriginalMessage(int errorType, long originalMsgTimeStamp, String orgReqId, String originalContent) {

        }
    }
}
