package us.zoom.hybrid.cookie;

import android.webkit.CookieManager;

/**
 * Watches the web views' cookies for one listener at a time (a process-wide singleton): whoever
 * sets a cookie reports it here, and the listener is told the URL's cookies as they stand now.
 */
public final class CookieWatcher {
    private static final CookieWatcher INSTANCE = new CookieWatcher();

    private RealCookie.Listener listener;

    private CookieWatcher() {
    }

    public static CookieWatcher getInstance() {
        return INSTANCE;
    }

    /** Sets the one listener (null: nobody is told). */
    public synchronized void setListener(RealCookie.Listener listener) {
        this.listener = listener;
    }

    /** Tells the listener the current cookies of url; nothing without a listener. */
    public void onCookieChanged(String url) {
        RealCookie.Listener current;
        synchronized (this) {
            current = listener;
        }
        if (current == null || url == null) {
            return;
        }
        current.onCookieChanged(url, CookieManager.getInstance().getCookie(url));
    }
}
