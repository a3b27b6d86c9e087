package us.zoom.proguard;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * Makes the second-generation JS bridge ("zmJsBridge"): the same postMessage call as
 * JsInterfaceFactory's, answered by the JS client the web view holds when the call comes in.
 */
public final class JsBridgeFactory2 {
    public static final String NAME = "zmJsBridge";

    private JsBridgeFactory2() {
    }

    public static ZmSafeWebView.JsInterface create() {
        return new JsInterfaceFactory.Bridge(NAME, null);
    }
}
