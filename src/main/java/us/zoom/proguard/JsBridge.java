/*
 * Every page call is handed to the WbJsCallback through onMain, which runs it inline when the
 * caller is already on the main thread and otherwise queues it on the main looper. initJs is the
 * only call that returns a value, so off the main thread it blocks its caller on a FutureTask.
 * openLink is the only call that filters its input.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.FutureTask;

/**
 * The whiteboard page's calls into the app. The page calls on the web view's own thread; each call
 * is handed to the callback on the main thread (initJs waits for its answer).
 */
public class JsBridge {
    private final WebView webView;
    private final WbJsCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsBridge(WebView webView, WbJsCallback callback) {
        this.webView = webView;
        this.callback = callback;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * The current thread's looper picks the path: on the main thread the callback runs at once,
     * elsewhere it is queued and this returns before the callback has run.
     */
    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    @JavascriptInterface
    public void onZrMessage(String type, String data) {
        onMain(() -> callback.onZrMessage(type, data));
    }

    @JavascriptInterface
    public void onDashboardLoaded() {
        onMain(callback::onDashboardLoaded);
    }

    @JavascriptInterface
    public void onWebCanvasLoaded() {
        onMain(callback::onWebCanvasLoaded);
    }

    @JavascriptInterface
    public void openLink(String type, String link) {
        // A null link is dropped here and never reaches the callback; a null type still passes.
        if (link != null) {
            onMain(() -> callback.openLink(type, link));
        }
    }

    @JavascriptInterface
    public void sendDocInfo(String docId, String name, long role) {
        onMain(() -> callback.sendDocInfo(docId, name, role));
    }

    @JavascriptInterface
    public void sendMessage(String cmd) {
        onMain(() -> callback.onRecvJsMessage(cmd));
    }

    @JavascriptInterface
    public int initJs() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return callback.initJs();
        }
        // Off the main thread the callback's answer is computed on the main looper while this
        // thread waits in get until that run has finished.
        FutureTask<Integer> task = new FutureTask<>(callback::initJs);
        main.post(task);
        try {
            return task.get();
        } catch (Exception e) {
            // Any failure, whether the callback's own exception or an interrupt while waiting,
            // gives the page 0.
            return 0;
        }
    }

    @JavascriptInterface
    public void getZRInfo() {
        onMain(callback::getZRInfo);
    }
}
