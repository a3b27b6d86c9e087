package us.zoom.hybrid.cookie;

import android.webkit.CookieManager;

/**
 * The one place that collects the web views' cookies: collectCookies writes them to storage and
 * tells the callback currently set (null: nobody).
 */
public final class HybridCookieManager {
    private static final HybridCookieManager INSTANCE = new HybridCookieManager();

    private RealCookie.Callback cookieCallback;

    private HybridCookieManager() {
    }

    public static HybridCookieManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCookieCallback(RealCookie.Callback callback) {
        this.cookieCallback = callback;
    }

    public void collectCookies() {
        CookieManager.getInstance().flush();
        RealCookie.Callback callback;
        java.util.List<RealCookie.CookieListener> listeners;
        RealCookie.CookieListener owner;
        synchronized (this) {
            callback = cookieCallback;
            listeners = new java.util.ArrayList<>(cookieListeners);
            owner = cookieListener;
        }
        if (callback != null) {
            callback.onCookieCollected(RealCookie.CookieType.ALL);
        }
        for (RealCookie.CookieListener listener : listeners) {
            listener.onCookieCollected(RealCookie.CookieType.ALL);
        }
        if (owner != null) {
            owner.saveCookies(RealCookie.CookieType.ALL);
        }
    }

    private final java.util.List<RealCookie.CookieListener> cookieListeners = new java.util.ArrayList<>();
    private RealCookie.CookieListener cookieListener;
    private Object cookieOwner;

    /** listener takes a snapshot at each collection until removed. */
    public synchronized void addListener(RealCookie.CookieListener listener) {
        if (listener != null && !cookieListeners.contains(listener)) {
            cookieListeners.add(listener);
        }
    }

    public synchronized void removeListener(RealCookie.CookieListener listener) {
        cookieListeners.remove(listener);
    }

    /** The page whose cookies are written back after each collection (null: none). */
    public synchronized void setCookieListener(RealCookie.CookieListener listener) {
        cookieListener = listener;
    }

    /** The page that owns the web views' cookies now (null: none). */
    public synchronized void setCookieOwner(Object owner) {
        cookieOwner = owner;
    }

    public synchronized Object getCookieOwner() {
        return cookieOwner;
    }

    /** The cookie header of url, or null. */
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /** Sets the cookies of url from a cookie header ("a=1; b=2"). */
    public void setCookie(String url, String cookieHeader) {
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookieHeader.split(";")) {
            if (!cookie.trim().isEmpty()) {
                manager.setCookie(url, cookie.trim());
            }
        }
    }

    public void flush() {
        CookieManager.getInstance().flush();
    }
}
