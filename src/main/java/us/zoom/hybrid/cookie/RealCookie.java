package us.zoom.hybrid.cookie;

/** The cookies of the web views: which set was collected, and who is told. */
public final class RealCookie {
    private RealCookie() {
    }

    public enum CookieType {
        /** Every cookie of the web views. */
        ALL
    }

    /** Told when the web views' cookies were collected (written to storage). */
    public interface Callback {
        void onCookieCollected(CookieType cookieType);
    }

    /** Told the cookies of a URL after they changed (cookie: the URL's cookie header, may be null). */
    public interface Listener {
        void onCookieChanged(String url, String cookie);
    }

    /** A page that keeps its own cookies across collections: it takes a snapshot, then writes it back. */
    public interface CookieListener {
        void onCookieCollected(CookieType cookieType);

        void saveCookies(CookieType cookieType);
    }
}
