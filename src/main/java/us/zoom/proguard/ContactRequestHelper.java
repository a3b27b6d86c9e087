package us.zoom.proguard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Tells the contact-request screens which peer's request changed, so they refresh that request. */
public class ContactRequestHelper {
    private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Consumer<String> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Consumer<String> listener) {
        listeners.remove(listener);
    }

    /** The request with that peer was updated (accepted, declined or read). */
    public void onNotifySubscribeRequestUpdated(String peerJid) {
        if (peerJid == null || peerJid.isEmpty()) {
            return;
        }
        for (Consumer<String> listener : listeners) {
            listener.accept(peerJid);
        }
    }
}
