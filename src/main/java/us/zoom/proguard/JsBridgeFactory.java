package us.zoom.proguard;

/** Makes the object a web view exposes to its page as the app's JS interface. */
public final class JsBridgeFactory {
    private JsBridgeFactory() {
    }

    /** The bridge itself: its @JavascriptInterface methods are what the page may call. */
    public static Object create(JsBridge bridge) {
        return bridge;
    }
}
