package us.zoom.zmsg.ptapp.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the messenger's deep-link results to the listeners registered when they arrive. */
public final class DeepLinkV2ManagerUI {
    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();

    private final List<DeepLinkV2ManagerUIListener> listeners = new CopyOnWriteArrayList<>();

    private DeepLinkV2ManagerUI() {
    }

    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public void addListener(DeepLinkV2ManagerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DeepLinkV2ManagerUIListener listener) {
        listeners.remove(listener);
    }

    /** A link to a one-to-one chat with the user was made (null with a non-zero error code when it failed). */
    public void onMake1to1LinkCallback(String link, int errorCode) {
        for (DeepLinkV2ManagerUIListener listener : listeners) {
            listener.onMake1to1LinkCallback(link, errorCode);
        }
    }

    /** Ignores every callback; subclasses override the ones they need. */
    public static class DeepLinkV2ManagerUIListener {
        public void onMake1to1LinkCallback(String link, int errorCode) {
        }
    }
}
