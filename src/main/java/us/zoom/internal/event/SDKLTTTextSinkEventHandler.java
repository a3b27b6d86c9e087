/*
 * Relays live transcription and caption events from the engine to listeners held in one shared
 * instance. Each engine-facing method has the same name and parameters as the listener method it
 * forwards to. It calls that method on every registered listener in registration order and passes
 * the arguments through unchanged. There is no empty base class here, so each listener must
 * implement all nine methods.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import us.zoom.sdk.ILiveTranscriptionMessageInfo;

/**
 * Passes the engine's live transcription and caption events to the registered listeners.
 */
public class SDKLTTTextSinkEventHandler {
    private static final SDKLTTTextSinkEventHandler INSTANCE = new SDKLTTTextSinkEventHandler();
    /**
     * Copy-on-write list, so the loops below walk a snapshot. A listener may deregister itself
     * from inside a callback without disturbing the loop in progress.
     */
    private final List<ISDKLTTTextSinkEventListener> listeners = new CopyOnWriteArrayList<>();

    public static SDKLTTTextSinkEventHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Null and listeners already present by equals are skipped, so each listener hears an event at
     * most once.
     */
    public void addListener(ISDKLTTTextSinkEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKLTTTextSinkEventListener listener) {
        listeners.remove(listener);
    }

    public interface ISDKLTTTextSinkEventListener {
        void onStartCaptionsRequestApproved();

        void onStartCaptionsRequestReceived(long userId, boolean requestTranslationOn);

        void onStatusUpdated(int status);

        void onCaptionsEnabledDisclaimerShow();

        void onOriginalLanguageMsgReceived(ILiveTranscriptionMessageInfo messageInfo);

        void onLiveTranscriptionMsgError(int speakLanguage, int transcriptLanguage);

        void onCaptionsEnabledStatusChanged(boolean enabled);

        void onClosedCaptionMessageReceived(String text, long senderId);

        void onLiveTranscriptionMsgReceived(ILiveTranscriptionMessageInfo messageInfo);
    }

    // Engine callbacks: each passes the event to every registered listener.

    public void onStartCaptionsRequestApproved() {
        // With no listeners registered the event is dropped; nothing is kept for listeners that
        // register later.
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onStartCaptionsRequestApproved();
        }
    }

    public void onStartCaptionsRequestReceived(long userId, boolean requestTranslationOn) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onStartCaptionsRequestReceived(userId, requestTranslationOn);
        }
    }

    public void onStatusUpdated(int status) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onStatusUpdated(status);
        }
    }

    public void onCaptionsEnabledDisclaimerShow() {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onCaptionsEnabledDisclaimerShow();
        }
    }

    /**
     * The same message object reaches each listener in turn; none gets its own copy here.
     */
    public void onOriginalLanguageMsgReceived(ILiveTranscriptionMessageInfo messageInfo) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onOriginalLanguageMsgReceived(messageInfo);
        }
    }

    public void onLiveTranscriptionMsgError(int speakLanguage, int transcriptLanguage) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onLiveTranscriptionMsgError(speakLanguage, transcriptLanguage);
        }
    }

    public void onCaptionsEnabledStatusChanged(boolean enabled) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onCaptionsEnabledStatusChanged(enabled);
        }
    }

    /**
     * The text is passed on as given, with no null or empty check at this level.
     */
    public void onClosedCaptionMessageReceived(String text, long senderId) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onClosedCaptionMessageReceived(text, senderId);
        }
    }

    /**
     * As with the original-language message, one object is handed to all listeners in registration
     * order.
     */
    public void onLiveTranscriptionMsgReceived(ILiveTranscriptionMessageInfo messageInfo) {
        for (ISDKLTTTextSinkEventListener listener : listeners) {
            listener.onLiveTranscriptionMsgReceived(messageInfo);
        }
    }
}
