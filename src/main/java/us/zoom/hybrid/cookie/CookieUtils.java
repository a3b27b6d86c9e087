package us.zoom.hybrid.cookie;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Locale;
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
            String cookie = entry.getKey().substring(entry.getValue().length() + 1);
            if (manager != null) {
                manager.setCookie(entry.getValue(), expiry(cookie));
            }
        }
    }

    private static String expiry(String cookie) {
        String[] parts = cookie.split(";");
        StringBuilder expiry = new StringBuilder(parts[0].split("=", 2)[0]).append("=; Max-Age=0");
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            String lower = part.toLowerCase(Locale.ROOT);
            if (lower.startsWith("domain=") || lower.startsWith("path=")) {
                expiry.append("; ").append(part);
            }
        }
        return expiry.toString();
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
            cookies.put(url + "\n" + cookie, url);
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

    /** The cookies ("name=value;") the app sets for a page URL before loading it, until removed. */
    public static final class CookieStore {
        private static final CookieStore INSTANCE = new CookieStore();
        private final Map<String, Map<String, String>> cookies = new HashMap<>();

        private CookieStore() {
        }

        public static CookieStore getInstance() {
            return INSTANCE;
        }

        public void setCookie(String url, String cookie) {
            if (url == null || cookie == null) {
                return;
            }
            String name = cookie.split("=", 2)[0];
            synchronized (cookies) {
                Map<String, String> forUrl = cookies.get(url);
                if (forUrl == null) {
                    forUrl = new java.util.LinkedHashMap<>();
                    cookies.put(url, forUrl);
                }
                forUrl.put(name, cookie);
            }
            CookieManager manager = cookieManager();
            if (manager != null) {
                manager.setCookie(url, cookie);
            }
        }

        /** Writes the web views' cookies to storage so that the next request carries them. */
        public void flush() {
            CookieManager manager = cookieManager();
            if (manager != null) {
                manager.flush();
            }
        }

        /** Expires every cookie set for url. */
        public void removeCookies(String url) {
            Map<String, String> forUrl;
            synchronized (cookies) {
                forUrl = cookies.remove(url);
            }
            CookieManager manager = cookieManager();
            if (forUrl == null || manager == null) {
                return;
            }
            for (String name : forUrl.keySet()) {
                manager.setCookie(url, name + "=; Max-Age=0");
            }
        }

        /** The cookies set for url and not yet removed, in the order set. */
        public java.util.List<String> getCookies(String url) {
            synchronized (cookies) {
                Map<String, String> forUrl = cookies.get(url);
                return forUrl == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(forUrl.values());
            }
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
