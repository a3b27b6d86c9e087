package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;

/**
 * Makes the JS interface through which a page calls native code: the page calls
 * postMessage(json), the call goes (on the main thread) to the JS client of the web view's params,
 * and a handled call's answer comes back to the page through window.postMessage.
 */
public final class JsInterfaceFactory {
    public static final String NAME = "zmJsInterface";

    private JsInterfaceFactory() {
    }

    public static ZmSafeWebView.JsInterface create(JsInterfaceParams params) {
        Bridge bridge = new Bridge(NAME, params.isReused() ? null : params.getParams());
        bridge.bind(params.getWebView());
        return bridge;
    }

    /** One named bridge; without fixed params it uses the params of the web view it is bound to. */
    public static class Bridge implements ZmSafeWebView.JsInterface {
        private final String name;
        private final ZmSafeWebView.BuilderParams fixedParams;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile ZmSafeWebView webView;

        public Bridge(String name, ZmSafeWebView.BuilderParams fixedParams) {
            this.name = name;
            this.fixedParams = fixedParams;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void bind(ZmSafeWebView webView) {
            this.webView = webView;
        }

        /** Called by the page's script (on the web view's JS thread). */
        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handle(json);
                }
            });
        }

        /** The call's JSON object with the calling web view's id set as "webViewId". */
        static String withWebViewId(String json, ZmSafeWebView view) {
            try {
                return new JSONObject(json).put("webViewId", view.getWebViewId()).toString();
            } catch (org.json.JSONException e) {
                return json;
            }
        }

        /** Runs one call on the main thread. */
        void handle(String json) {
            ZmSafeWebView view = webView;
            if (view == null || json == null) {
                return;
            }
            ZmSafeWebView.BuilderParams params = fixedParams != null ? fixedParams : view.getBuilderParams();
            ZmJsClient client = params.getJsClient();
            if (client == null) {
                return;
            }
            String url = view.getUrl();
            JsRequestHandler.Result result = client.handleJsRequest(new ZmJsRequest(withWebViewId(json, view), url, url));
            if (result != null && result.isHandled() && result.getResponse() != null) {
                view.evaluateJavascript("window.postMessage(" + JSONObject.quote(result.getResponse()) + ", '*');", null);
            }
        }
    }
}
