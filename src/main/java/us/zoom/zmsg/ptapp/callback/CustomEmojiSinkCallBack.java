package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.emoji.Companion;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.Logger2;

/**
 * Process-wide singleton that the native layer calls. It decodes the payloads and passes each
 * event to the registered listeners, then to PrivateStickerUICallBack.
 */
public class CustomEmojiSinkCallBack {
    private static final String TAG = "CustomEmojiSinkCallBack";
    
    // UI callback object instance
    private static CustomEmojiSinkCallBack instance;

    /**
     * 0 means nativeInit has not succeeded yet.
     */
    private long mNativeHandle;

    private final ListenerRegistry mListenerList = new ListenerRegistry();

    private CustomEmojiSinkCallBack() {
        init();
    }

    /**
     * Synchronized so only one instance is ever created. Each call retries init while the handle
     * is still 0, because a failed init leaves it at 0.
     */
    public static synchronized CustomEmojiSinkCallBack getInstance() {
        if (instance == null) {
            instance = new CustomEmojiSinkCallBack();
        }
        if (!instance.initialized()) {
            // Re-initialize when the native handle is not set
            instance.init();
        }
        return instance;
    }

    private boolean initialized() {
        return mNativeHandle != 0;
    }


    /**
     * Any Throwable from nativeInit, including link errors, is logged and swallowed, so
     * construction never fails.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable exception) {
            Logger2.error(TAG,
                    exception,"init CustomEmojiSinkUICallBack failed");
        }
    }

    /**
     * Releases the native handle only when one was obtained.
     */
    @Override
    public void finalize() throws Throwable {
        long nHandle = mNativeHandle;
        if (nHandle != 0) {
            nativeUninit(nHandle);
        }
        super.finalize();
    }

    /**
     * Adds a UI listener; a listener that is already registered is removed first,
     * so it stays registered only once.
     */
    public void addListener(ICustomEmojiSinkCallBack listener) {
        if (null == listener) {
            return;
        }
        // Matches by identity (==), not equals.
        ListenerCallback[] listeners = this.mListenerList.getAll();
        for (int i = 0; i < listeners.length; i++) {
            ListenerCallback l = listeners[i];
            if (l == listener) {
                this.removeListener((ICustomEmojiSinkCallBack) l);
            }
        }
        this.mListenerList.add(listener);
    }

    /**
     * Removes a UI listener
     */
    public void removeListener(ICustomEmojiSinkCallBack listener) {
        this.mListenerList.remove(listener);
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    public interface ICustomEmojiSinkCallBack extends ListenerCallback {

        public default void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo emoji){};

        public default void onCustomEmojiDeletedByUser(String sessionId, int deleteType, ZMsgProtos.ZCustomEmojiInfo emoji){};

        public default void onCustomEmojiDownloaded(String sessionId, int downloadState, String customEmojiFileId, String downloadFilePath){};

        public default void onCustomEmojiSearchedFromWeb(String sessionId, int searchResultCode, String searchKey, ZMsgProtos.ZCustomEmojiInfoList emojiInfoList){};

        public default void onCustomEmojiUploaded(String sessionId, int result, ZMsgProtos.ZCustomEmojiInfo newEmoji){};

        public default void onCustomEmojisFetched(String sessionId, int result, String pageToken){};

    }

    /**
     * Returns 0 while initialization has failed.
     */
    public long getNativeHandle() {
        return this.mNativeHandle;
    }

    private native long nativeInit();

    private native void nativeUninit(long nativeHandle);

    /**
     * Called when a custom emoji is deleted by the service
     * @param bytes serialized ZCustomEmojiInfo
     */
    public void onCustomEmojiDeletedByServiceImpl(byte[] bytes) {
        Logger2.info(TAG, "onCustomEmojiDeletedByServiceImpl begin");
        // If parsing fails, the error is logged and listeners still get the event with a null
        // emoji.
        ZMsgProtos.ZCustomEmojiInfo zCustomEmojiInfo = null;

        try {
            zCustomEmojiInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, "onCustomEmojiDeletedByServiceImpl proto parse failed!");
        }

        if (zCustomEmojiInfo != null) {
            // The local entry is removed before any listener hears about the deletion.
            if (zCustomEmojiInfo.getFileId() != null) {
                //Local Logic
                Companion.removeEmoji(zCustomEmojiInfo.getFileId());
            }
        }

        ListenerCallback[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojiDeletedByService(zCustomEmojiInfo);
            }
        }
        // PrivateStickerUICallBack is always told after the listeners, even when parsing failed.
        PrivateStickerUICallBack.getInstance().onCustomEmojiDeletedByServiceUsedByCustomEmojiCallbackOnly(zCustomEmojiInfo);
        Logger2.info(TAG, "onCustomEmojiDeletedByServiceImpl end");
    }

    /**
     * Called when a custom emoji is deleted by the service
     * @param bytes serialized ZCustomEmojiInfo
     */
    public void onCustomEmojiDeletedByService(byte[] bytes) {
        // Any Throwable goes to the default uncaught exception handler instead of propagating back
        // to the native caller.
        try {
            onCustomEmojiDeletedByServiceImpl(bytes);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);

        }
    }


    /**
     * Called when a custom emoji is deleted by the user
     * @param sessionId session ID
     * @param deleteType delete type
     * @param bytes serialized ZCustomEmojiInfo of the deleted emoji
     */
    private void onCustomEmojiDeletedByUserImpl(String sessionId, int deleteType, byte[] bytes) {
        Logger2.info(TAG, "onCustomEmojiDeletedByUserImpl begin");
        // The listener snapshot is taken before parsing, so a listener added meanwhile misses this
        // event.
        ListenerCallback[] listeners = this.mListenerList.getAll();
        ZMsgProtos.ZCustomEmojiInfo zCustomEmojiInfo = null;

        try {
            zCustomEmojiInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, "onCustomEmojiDeletedByUserImpl proto parse failed!");
        }
        //Local logic
        if (zCustomEmojiInfo != null) {
            // The local copy is removed before listeners are notified.
            Companion.removeEmoji(zCustomEmojiInfo.getFileId());
        }

        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojiDeletedByUser(sessionId,  deleteType, zCustomEmojiInfo);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiDeletedByUserUsedByCustomEmojiCallbackOnly(sessionId, deleteType, zCustomEmojiInfo);
        Logger2.info(TAG, "onCustomEmojiDeletedByUserImpl end");
    }

    /**
     * Called when a custom emoji is deleted by the user
     * @param sessionId session ID
     * @param deleteType delete type
     * @param bytes serialized ZCustomEmojiInfo of the deleted emoji
     */
    public void onCustomEmojiDeletedByUser(String sessionId, int deleteType, byte[] bytes) {
        try {
            onCustomEmojiDeletedByUserImpl(sessionId,  deleteType, bytes);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Called when a custom emoji has been downloaded
     * @param sessionId session ID
     * @param downloadState download state
     * @param emojiFileId file ID of the emoji
     * @param path path of the downloaded file
     */
    private void onCustomEmojiDownloadedImpl(String sessionId, int downloadState, String emojiFileId, String path) {
        // No decoding is needed; all arguments are passed through unchanged.
        Logger2.info(TAG, "OnCustomEmojiDownloadedImpl begin");
        ListenerCallback[] listeners = this.mListenerList.getAll();

        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojiDownloaded(sessionId, downloadState, emojiFileId, path);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiDownloadedUsedByCustomEmojiCallbackOnly(sessionId, downloadState, emojiFileId, path);
        Logger2.info(TAG, "OnCustomEmojiDownloadedImpl end");
    }

    /**
     * Called when a custom emoji has been downloaded
     * @param sessionId session ID
     * @param downloadState download state
     * @param emojiFileId file ID of the emoji
     * @param path path of the downloaded file
     */
    public void onCustomEmojiDownloaded(String sessionId, int downloadState, String emojiFileId, String path) {
        try {
            onCustomEmojiDownloadedImpl(sessionId, downloadState, emojiFileId, path);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        }
    }

    /** Called with the result of a custom emoji web search
     * @param sessionId session ID
     * @param searchResultCode result code
     * @param searchKey search keyword
     * @param bytes serialized ZCustomEmojiInfoList with the results
     */
    private void onCustomEmojiSearchedFromWebImpl(String sessionId, int searchResultCode, String searchKey, byte[] bytes) {
        Logger2.info(TAG, "OnCustomEmojiSearchedFromWeb begin");
        ZMsgProtos.ZCustomEmojiInfoList zCustomEmojiInfoList = null;

        try {
            // If parsing fails, the list passed on is null.
            zCustomEmojiInfoList = ZMsgProtos.ZCustomEmojiInfoList.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, "OnCustomEmojiSearchedFromWeb proto parse failed!");
        }
        ListenerCallback[] listeners = this.mListenerList.getAll();

        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojiSearchedFromWeb(sessionId, searchResultCode, searchKey, zCustomEmojiInfoList);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiSearchedFromWebUsedByCustomEmojiCallbackOnly(sessionId, searchResultCode, searchKey, zCustomEmojiInfoList);
        Logger2.info(TAG, "OnCustomEmojiSearchedFromWeb end");
    }

    /** Called with the result of a custom emoji web search
     * @param sessionId session ID
     * @param searchResultCode result code
     * @param searchKey search keyword
     * @param bytes serialized ZCustomEmojiInfoList with the results
     */
    public void onCustomEmojiSearchedFromWeb(String sessionId, int searchResultCode, String searchKey, byte[] bytes) {
        try {
            onCustomEmojiSearchedFromWebImpl(sessionId, searchResultCode, searchKey, bytes);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        }
    }


    /** Called when a custom emoji has been uploaded
     * @param sessionId session ID
     * @param uploadResultCode result code
     * @param bytes serialized ZCustomEmojiInfo of the uploaded emoji
     */
    public void onCustomEmojiUploadedImpl(String sessionId, int uploadResultCode, byte[] bytes) {
        Logger2.info(TAG, "onCustomEmojiUploadedImpl begin");
        ZMsgProtos.ZCustomEmojiInfo zCustomEmojiInfo = null;

        try {
            // If parsing fails, listeners receive a null emoji along with the result code.
            zCustomEmojiInfo = ZMsgProtos.ZCustomEmojiInfo.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, "onCustomEmojiUploadedImpl proto parse failed!");
        }
        ListenerCallback[] listeners = this.mListenerList.getAll();

        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojiUploaded(sessionId, uploadResultCode, zCustomEmojiInfo);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojiUploadedUsedByCustomEmojiCallbackOnly(sessionId, uploadResultCode, zCustomEmojiInfo);
        Logger2.info(TAG, "onCustomEmojiUploadedImpl end");
    }

    /** Called when a custom emoji has been uploaded
     * @param sessionId session ID
     * @param uploadResultCode result code
     * @param bytes serialized ZCustomEmojiInfo of the uploaded emoji
     */
    public void onCustomEmojiUploaded(String sessionId, int uploadResultCode, byte[] bytes) {
        try {
            onCustomEmojiUploadedImpl(sessionId, uploadResultCode, bytes);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Called when custom emojis have been fetched
     * @param sessionId session ID
     * @param result result code
     * @param pageToken page token
     */
    public void onCustomEmojisFetchedImpl(String sessionId, int result, String pageToken) {
        // Listeners receive only the result and the page token, not the emojis themselves.
        Logger2.info(TAG, "OnCustomEmojisUpdated begin");
        ListenerCallback[] listeners = this.mListenerList.getAll();

        if (listeners != null) {
            for (ListenerCallback l : listeners) {
                ((ICustomEmojiSinkCallBack) l).onCustomEmojisFetched(sessionId, result, pageToken);
            }
        }
        PrivateStickerUICallBack.getInstance().onCustomEmojisFetchedUsedByCustomEmojiCallbackOnly(sessionId, result, pageToken);
        Logger2.info(TAG, "onCustomEmojisFetched end");
    }

    /**
     * Called when custom emojis have been fetched
     * @param sessionId session ID
     * @param result result code
     * @param pageToken page token
     */
    public void onCustomEmojisFetched(String sessionId, int result, String pageToken) {
        try {
            onCustomEmojisFetchedImpl(sessionId, result, pageToken);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);

        }
    }


}
