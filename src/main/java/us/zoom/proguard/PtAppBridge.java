package us.zoom.proguard;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.concurrent.CopyOnWriteArrayList;

/** The meeting's line to the app side (PT): messages to it and the state of its phone audio. */
public final class PtAppBridge {
    /** The app side's receiver of the meeting's messages. */
    public interface MessageHandler {
        void onPtMessage(int cmd, byte[] message);
    }

    private static final PtAppBridge INSTANCE = new PtAppBridge();

    private final CopyOnWriteArrayList<MessageHandler> handlers = new CopyOnWriteArrayList<>();

    private PtAppBridge() {
    }

    public static PtAppBridge getInstance() {
        return INSTANCE;
    }

    public void addMessageHandler(MessageHandler handler) {
        handlers.addIfAbsent(handler);
    }

    public void removeMessageHandler(MessageHandler handler) {
        handlers.remove(handler);
    }

    /** Hands cmd and its payload (may be null) to every app-side receiver. */
    public void sendMessage(int cmd, byte[] message) {
        for (MessageHandler handler : handlers) {
            handler.onPtMessage(cmd, message);
        }
    }

    /** The app side can carry phone audio (the account may place phone calls). */
    public boolean isAudioReady() {
        return CmmSIPCallManager.getInstance().isSipCallEnabled();
    }

    /** A phone call of the app side is connected and holds the audio. */
    public boolean isAudioActive() {
        return CmmSIPCallManager.getInstance().hasActiveCall();
    }
}
