package us.zoom.hybrid.safeweb;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.JsEvent;
import us.zoom.proguard.JsMessage;

/**
 * The bridge between a web page's script and native code: posts messages to the page and runs
 * scripts in it. Every message and script sent is kept in the bridge's log until reset.
 */
public class ZmJsClient {
    private final JsBridge jsBridge = new JsBridge();
    private us.zoom.proguard.JsRequestHandler jsRequestHandler;
    private boolean userLogin;

    /** Whether a user was signed in when this client was built (pages get user or guest answers). */
    public boolean isUserLogin() {
        return userLogin;
    }

    public void setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
    }

    /** Who answers the calls the page makes through this client (null: nobody). */
    public void setJsRequestHandler(us.zoom.proguard.JsRequestHandler handler) {
        this.jsRequestHandler = handler;
    }

    /** Hands one call of the page to the handler; not handled when there is none. */
    public us.zoom.proguard.JsRequestHandler.Result handleJsRequest(us.zoom.hybrid.safeweb.data.ZmJsRequest request) {
        us.zoom.proguard.JsRequestHandler handler = jsRequestHandler;
        if (handler == null || request == null) {
            return new us.zoom.proguard.JsRequestHandler.Result(false, null);
        }
        return handler.handleJsRequest(request);
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /** Posts message to the page's window (window.postMessage); nothing without a web view. */
    public void postMessage(WebView webView, JsMessage message) {
        if (webView == null || message == null || message.getData() == null) {
            return;
        }
        String script = "window.postMessage(" + JSONObject.quote(message.getData()) + ", '*');";
        jsBridge.record(script);
        webView.evaluateJavascript(script, null);
    }

    /** Runs the event's script in the page; nothing without a web view. */
    public void send(WebView webView, JsEvent event) {
        if (webView == null || event == null || event.getUrl() == null) {
            return;
        }
        String script = event.getScript();
        jsBridge.record(script);
        webView.evaluateJavascript(script, null);
    }

    /**
     * Builds a client whose page calls go to a JsSinker (see JsClientBuilder); enabled: the
     * client answers as for a signed-in user (false: guest pages).
     */
    public static class Builder {
        private final us.zoom.proguard.JsClientBuilder builder = us.zoom.proguard.JsClientBuilder.create();
        private us.zoom.proguard.WebViewWrapper wrapper;
        private androidx.fragment.app.Fragment fragment;

        public Builder setJsSinker(us.zoom.proguard.JsSinker jsSinker) {
            builder.setJsSinker(jsSinker);
            return this;
        }

        public Builder setFragment(androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
            builder.setFragment(fragment);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            builder.setUserLogin(enabled);
            return this;
        }

        /**
         * The page's calls go to the logic that owns wrapper (its handleJsRequest), then to the sinker;
         * calls neither handles go to the container's common APIs (callUniteJsApi).
         */
        public Builder bindWebView(us.zoom.proguard.WebViewWrapper wrapper) {
            this.wrapper = wrapper;
            return this;
        }

        /** Same as bindWebView. */
        public Builder setWebContainer(us.zoom.proguard.WebViewWrapper wrapper) {
            return bindWebView(wrapper);
        }

        /** Calls that come after fragment is destroyed are not handled. */
        public Builder attachFragment(androidx.fragment.app.Fragment fragment) {
            return setFragment(fragment);
        }

        public ZmJsClient build() {
            ZmJsClient client = builder.build();
            final us.zoom.proguard.WebViewWrapper bound = wrapper;
            final androidx.fragment.app.Fragment owner = fragment;
            if (bound != null && bound.getOwner() != null) {
                final us.zoom.proguard.JsRequestHandler sinkHandler = client.jsRequestHandler;
                client.setJsRequestHandler(new us.zoom.proguard.JsRequestHandler() {
                    @Override
                    public Result handleJsRequest(us.zoom.hybrid.safeweb.data.ZmJsRequest request) {
                        Result result = bound.getOwner().handleJsRequest(request);
                        if ((result == null || !result.isHandled()) && sinkHandler != null) {
                            result = sinkHandler.handleJsRequest(request);
                        }
                        if (result == null || !result.isHandled()) {
                            return callUniteJsApi(request, bound, owner);
                        }
                        return result;
                    }
                });
            }
            return client;
        }

        /**
         * A call of the web container's common APIs (UniteJsApiRegister: close, open link,
         * clipboard) by its "funcName", with its "params"; run with the page's activity.
         */
        static us.zoom.proguard.JsRequestHandler.Result callUniteJsApi(us.zoom.hybrid.safeweb.data.ZmJsRequest request,
                us.zoom.proguard.WebViewWrapper bound, androidx.fragment.app.Fragment owner) {
            us.zoom.unite.jsapi.UniteJsApiRegister register =
                    us.zoom.unite.jsapi.UniteJsApiRegister.getRegister(request.getJsMethodName());
            if (register == null) {
                return new us.zoom.proguard.JsRequestHandler.Result(false, null);
            }
            Object params;
            try {
                params = new JSONObject(request.getJsonMsg()).opt("params");
            } catch (org.json.JSONException e) {
                params = null;
            }
            android.content.Context context = owner != null && owner.getActivity() != null ? owner.getActivity()
                    : bound.getWebView() != null ? bound.getWebView().getContext() : null;
            String answer = register.getJsApi().execute(context, params == null ? null : params.toString());
            return new us.zoom.proguard.JsRequestHandler.Result(true, answer);
        }
    }

    /** The scripts sent to the page since the last reset. */
    public static class JsBridge {
        private final List<String> sent = new ArrayList<>();
        private Object owner;

        synchronized void record(String script) {
            sent.add(script);
        }

        public synchronized List<String> getSentScripts() {
            return new ArrayList<>(sent);
        }

        /** Binds the bridge to owner (null for none); the log is cleared unless keepLog. */
        public synchronized void reset(Object owner, boolean keepLog) {
            if (!keepLog) {
                sent.clear();
            }
            this.owner = owner;
        }
    }
}
