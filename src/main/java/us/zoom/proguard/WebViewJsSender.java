/*
 * Keeps a ready flag and a queue of early messages for each web view. postMessage either posts at
 * once or appends to that view's queue, and setJsReady(true) drains the queue in arrival order.
 * Both maps hold their web views weakly, so a discarded view takes its state with it.
 */
package us.zoom.proguard;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Posts messages to a web page's script (window.postMessage). Until the page's script says it is
 * ready, messages wait and are posted in order when it is.
 */
public final class WebViewJsSender {
    private static final Map<WebView, List<String>> pending = new WeakHashMap<>();
    private static final Map<WebView, Boolean> ready = new WeakHashMap<>();

    private WebViewJsSender() {
    }

    public static synchronized void setJsReady(WebView webView, boolean isReady) {
        ready.put(webView, isReady);
        // Marking a view not ready keeps any queue, and later messages wait again.
        if (!isReady) {
            return;
        }
        // The queue is removed before posting, so a later ready call cannot post the same messages
        // twice.
        List<String> queued = pending.remove(webView);
        if (queued != null) {
            for (String msg : queued) {
                post(webView, msg);
            }
        }
    }

    private static boolean isJsReady(WebView webView) {
        return Boolean.TRUE.equals(ready.get(webView));
    }

    public static synchronized void postMessage(WebView webView, String msg) {
        if (isJsReady(webView)) {
            post(webView, msg);
        } else {
            List<String> queued = pending.get(webView);
            if (queued == null) {
                queued = new ArrayList<>();
                pending.put(webView, queued);
            }
            queued.add(msg);
        }
    }

    private static void post(WebView webView, String msg) {
        // JSONObject.quote turns msg into a JavaScript string literal with quotes and line breaks
        // escaped, so any text arrives as one argument.
        webView.evaluateJavascript("window.postMessage(" + JSONObject.quote(msg) + ", '*');", null);
    }
}
