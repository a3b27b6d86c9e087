package us.zoom.proguard;

import java.lang.ref.WeakReference;

/** Reloads a URL in the whiteboard canvas that is shown (the one registered last). */
public final class WbUrlLoader {
    /** A canvas that can load a URL again. */
    public interface Reloader {
        void reload(String url);
    }

    private static WeakReference<Reloader> current;

    private WbUrlLoader() {
    }

    public static synchronized void register(Reloader reloader) {
        current = new WeakReference<>(reloader);
    }

    public static synchronized void unregister(Reloader reloader) {
        if (current != null && current.get() == reloader) {
            current = null;
        }
    }

    /** False when the URL is empty or no canvas is shown. */
    public static boolean reload(String url) {
        Reloader reloader;
        synchronized (WbUrlLoader.class) {
            reloader = current == null ? null : current.get();
        }
        if (reloader == null || StringUtils.isEmpty(url)) {
            return false;
        }
        reloader.reload(url);
        return true;
    }
}
