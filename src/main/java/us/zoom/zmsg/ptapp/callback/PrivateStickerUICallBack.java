/*
 * Holds one process-wide registry of private-sticker listeners and forwards each custom-emoji
 * event to all of them. getInstance creates the singleton lazily under the class lock. addListener
 * and removeListener edit the ListenerRegistry. Each forwarding method loops over getAll and calls
 * the matching method on every entry, which has an empty default unless the listener overrides it.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;

/**
 * Process-wide relay of the custom-emoji events to the private-sticker views. Only the custom-emoji
 * sink feeds it, after its own listeners.
 */
public class PrivateStickerUICallBack {
    /**
     * Set lazily and only ever read or written inside the synchronized getInstance.
     */
    private static PrivateStickerUICallBack instance;

    private final ListenerRegistry mListenerList = new ListenerRegistry();

    private PrivateStickerUICallBack() {
    }

    /**
     * Synchronized so that two threads asking first at the same time still share one instance.
     */
    public static synchronized PrivateStickerUICallBack getInstance() {
        if (instance == null) {
            instance = new PrivateStickerUICallBack();
        }
        return instance;
    }

    /** Adds a sticker view's listener once; a repeat add is ignored. */
    public void addListener(IPrivateStickerUIListener listener) {
        if (listener == null) {
            return;
        }
        // This check compares by identity, not equals: two distinct listener objects are both
        // added even when equal.
        for (ListenerCallback l : mListenerList.getAll()) {
            if (l == listener) {
                return;
            }
        }
        mListenerList.add(listener);
    }

    public void removeListener(IPrivateStickerUIListener listener) {
        mListenerList.remove(listener);
    }

    public void onCustomEmojiDeletedByServiceUsedByCustomEmojiCallbackOnly(ZMsgProtos.ZCustomEmojiInfo emoji) {
        // The cast holds because entries only come in through addListener, which accepts only
        // IPrivateStickerUIListener.
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDeletedByService(emoji);
        }
    }

    public void onCustomEmojiDeletedByUserUsedByCustomEmojiCallbackOnly(String sessionId, int deleteType, ZMsgProtos.ZCustomEmojiInfo emoji) {
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDeletedByUser(sessionId, deleteType, emoji);
        }
    }

    /**
     * downloadState, emojiFileId and path go to each listener unchanged.
     */
    public void onCustomEmojiDownloadedUsedByCustomEmojiCallbackOnly(String sessionId, int downloadState, String emojiFileId, String path) {
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiDownloaded(sessionId, downloadState, emojiFileId, path);
        }
    }

    public void onCustomEmojiSearchedFromWebUsedByCustomEmojiCallbackOnly(String sessionId, int searchResultCode, String searchKey, ZMsgProtos.ZCustomEmojiInfoList emojiInfoList) {
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiSearchedFromWeb(sessionId, searchResultCode, searchKey, emojiInfoList);
        }
    }

    /**
     * result and newEmoji go to each listener unchanged, in registry order.
     */
    public void onCustomEmojiUploadedUsedByCustomEmojiCallbackOnly(String sessionId, int result, ZMsgProtos.ZCustomEmojiInfo newEmoji) {
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojiUploaded(sessionId, result, newEmoji);
        }
    }

    /**
     * pageToken is passed through as given, for listeners to request a further page.
     */
    public void onCustomEmojisFetchedUsedByCustomEmojiCallbackOnly(String sessionId, int result, String pageToken) {
        for (ListenerCallback l : mListenerList.getAll()) {
            ((IPrivateStickerUIListener) l).onCustomEmojisFetched(sessionId, result, pageToken);
        }
    }

    /** A private-sticker view's listener; each event has an empty default. */
    public interface IPrivateStickerUIListener extends ListenerCallback {
        /**
         * Empty defaults let a view override just the events it handles.
         */
        default void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo emoji) {
        }

        default void onCustomEmojiDeletedByUser(String sessionId, int deleteType, ZMsgProtos.ZCustomEmojiInfo emoji) {
        }

        default void onCustomEmojiDownloaded(String sessionId, int downloadState, String customEmojiFileId, String downloadFilePath) {
        }

        default void onCustomEmojiSearchedFromWeb(String sessionId, int searchResultCode, String searchKey, ZMsgProtos.ZCustomEmojiInfoList emojiInfoList) {
        }

        default void onCustomEmojiUploaded(String sessionId, int result, ZMsgProtos.ZCustomEmojiInfo newEmoji) {
        }

        default void onCustomEmojisFetched(String sessionId, int result, String pageToken) {
        }
    }
}
