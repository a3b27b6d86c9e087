package us.zoom.hybrid.cookie;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets and clears the web view cookies of one web app (keyed by its URL). It remembers the cookies
 * it set per page URL so that they can be removed again.
 */
public final class CookieUtils {
    private final Map<String, Map<String, String>> setCookies = new HashMap<>();

    private CookieUtils() {
    }

    /** Sets cookie value ("name=value") for domain, as requested by the page at host. */
    public void addCookie(String host, String url, String value, String domain) {
        String cookie = value;
        if (domain != null && !domain.isEmpty()) {
            cookie = cookie + "; domain=" + domain;
        }
        setCookie(host, url, cookie);
    }

    public void addCookieFull(String host, String name, String value, String domain, String path, boolean secure,
            boolean httpOnly) {
        StringBuilder cookie = new StringBuilder().append(name).append('=').append(value);
        if (domain != null && !domain.isEmpty()) {
            cookie.append("; domain=").append(domain);
        }
        if (path != null && !path.isEmpty()) {
            cookie.append("; path=").append(path);
        }
        if (secure) {
            cookie.append("; secure");
        }
        if (httpOnly) {
            cookie.append("; httponly");
        }
        String url = domain != null && !domain.isEmpty() ? (secure ? "https://" : "http://") + domain : host;
        setCookie(host, url, cookie.toString());
    }

    /** Expires every cookie set for the page at host. */
    public void removeCookies(String host) {
        Map<String, String> cookies;
        synchronized (setCookies) {
            cookies = setCookies.remove(host);
        }
        if (cookies == null) {
            return;
        }
        CookieManager manager = cookieManager();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            String name = entry.getValue().split("=", 2)[0];
            if (manager != null) {
                manager.setCookie(entry.getKey(), name + "=; Max-Age=0");
            }
        }
    }

    /** Forgets every cookie set through this instance; removeFromWebView also clears them from the web views. */
    public void clear(boolean removeFromWebView) {
        synchronized (setCookies) {
            for (String host : new HashMap<>(setCookies).keySet()) {
                if (removeFromWebView) {
                    removeCookies(host);
                }
            }
            setCookies.clear();
        }
    }

    private void setCookie(String host, String url, String cookie) {
        if (url == null || url.isEmpty()) {
            return;
        }
        synchronized (setCookies) {
            Map<String, String> cookies = setCookies.get(host);
            if (cookies == null) {
                cookies = new HashMap<>();
                setCookies.put(host, cookies);
            }
            cookies.put(url, cookie);
        }
        CookieManager manager = cookieManager();
        if (manager != null) {
            manager.setCookie(url, cookie);
        }
    }

    private static CookieManager cookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One CookieUtils per web app URL ("" for the shared one). */
    public static final class Factory {
        private static final Map<String, CookieUtils> INSTANCES = new HashMap<>();

        private Factory() {
        }

        public static CookieUtils get() {
            return get("");
        }

        public static synchronized CookieUtils get(String appUrl) {
            String key = appUrl == null ? "" : appUrl;
            CookieUtils utils = INSTANCES.get(key);
            if (utils == null) {
                utils = new CookieUtils();
                INSTANCES.put(key, utils);
            }
            return utils;
        }
    }
}
