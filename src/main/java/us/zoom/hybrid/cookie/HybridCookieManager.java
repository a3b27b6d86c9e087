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
        synchronized (this) {
            callback = cookieCallback;
        }
        if (callback != null) {
            callback.onCookieCollected(RealCookie.CookieType.ALL);
        }
    }
}
