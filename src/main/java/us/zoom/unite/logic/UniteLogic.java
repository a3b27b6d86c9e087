/*
 * Runs a web view with no visible UI. The constructor binds a blank fragment and NoOpUi into the
 * shared UniteBaseLogic, sets UniteJsBridge as the web view's listener, and registers
 * MemoryTrimListener with the application context. Most bridge and UI callbacks are ignored, while
 * JS requests, paths, permissions and the current URL are delegated to the builder. Memory
 * pressure either drops the instance from ReuseManager and calls release, or shortens the lifetime
 * that isTimedOut checks. UniteWebViewClient forwards page events to the WbWebClient that was the
 * web view's event listener when the client was built, but handles renderer loss itself.
 */
package us.zoom.unite.logic;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.proguard.AppContextProvider;
import us.zoom.proguard.JsEvent;
import us.zoom.proguard.JsRequestHandler;
import us.zoom.proguard.NavigatorListener;
import us.zoom.proguard.PathProvider;
import us.zoom.proguard.PermissionProvider;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.WbUiBase;
import us.zoom.proguard.WbWebClient;
import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebViewHelper;
import us.zoom.unite.reuse.ReuseManager;

public final class UniteLogic<F extends Fragment> implements IUniteLogic {

    /**
     * These are 20 minutes (1,200,000 ms) and 40 minutes (2,400,000 ms), both measured from
     * creation rather than from last use.
     */
    private static final long SHORT_TIMEOUT_MS = 1_000 * 60 * 20;
    private static final long DEFAULT_TIMEOUT_MS = 1_000 * 60 * 40;

    private final UniteBaseLogic<F> builder;
    private final long createdTime;
    private final MemoryTrimListener memoryListener;
    /**
     * Starts at DEFAULT_TIMEOUT_MS; only resetTimeout changes it, and only down to
     * SHORT_TIMEOUT_MS.
     */
    private long timeoutMs;

    public UniteLogic(UniteBaseLogic<F> builder) {

        // The builder is shared state: the constructor overwrites its fragment and host, and
        // release resets its web view.
        this.builder = builder;
        // bind a dummy fragment and ui
        this.builder.fragment = (F) new Fragment();
        this.builder.host = new NoOpUi();
        // The bridge keeps a reference to this logic and reaches the builder through getBuilder.
        this.builder.webView.setListener(new UniteJsBridge(this));

        if(builder.navigator != null) {
            // An existing navigator is released before this logic takes over.
            builder.navigator.release(false);
        }
        // The creation time is the fixed start point for isTimedOut.
        createdTime = System.currentTimeMillis();
        timeoutMs = DEFAULT_TIMEOUT_MS;

        memoryListener = new MemoryTrimListener(this);
        Context context = AppContextProvider.getContext();
        // With no context the listener is never registered, so memory trims will not reach this
        // instance.
        if(context != null) {
            context.getApplicationContext().registerComponentCallbacks(memoryListener);
        }
    }

    public boolean isTimedOut() {
        // Example: under the 40-minute default, an instance aged 25 minutes is live, but after
        // resetTimeout lowers the limit to 20 minutes the same instance counts as timed out at
        // once.
        return System.currentTimeMillis() - createdTime > timeoutMs;
    }

    /**
     * Unregisters the trim listener, resets builder.webView and clears the web event listener,
     * which later UniteWebViewClient instances read as their delegate, so afterwards they forward
     * nothing.
     */
    public void release() {
        Context context = AppContextProvider.getContext();
        if(context != null) {
            context.getApplicationContext().unregisterComponentCallbacks(memoryListener);
        }
        builder.webView.reset();
        ZmSafeWebView webView = builder.getWebView();
        if(webView != null) {
            webView.getBuilderParams().setWebEventListener((WebEventListener)null);
        }
    }


    /**
     * Host UI used while no screen is attached; every callback is empty.
     */
    public static class NoOpUi implements WbUiBase {

        @Override
        public void attachWebView(ZmSafeWebView webView) {

        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // return a dummy view
            return new View(WebViewHelper.getContext().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {

        }

        @Override
        public void onReady() {

        }

        @Override
        public void onEnabledChanged(boolean enabled) {

        }

        @Override
        public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRetry) {

        }

        @Override
        public void dismiss() {

        }

        @Override
        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
            // Returns false, unlike UniteBaseUi, which returns true.
            return false;
        }
    }

    /**
     * Receives navigator calls for the headless web view. Apart from getUrl, sendJs and
     * getHttpsHeaders, each callback is empty.
     */
    public static class UniteJsBridge extends ViewModel implements NavigatorListener {

        private final UniteLogic<?> logic;

        @Override
        public void addCookie(String host, String key, String value) {

        }

        @Override
        public void addCookieFull(String name, String values, String domain, String path, boolean secure, boolean httpOnly) {

        }

        @Override
        public void navigate(ZmHybridProtos.NavigateParam param) {

        }

        @Override
        public void navigateWithDomains(ZmHybridProtos.NavigateParamWithDomains param) {

        }

        @Override
        public void loadLocalPath(ZmHybridProtos.LocalPathInfo info) {

        }

        @Override
        public void startCapture(int fps, long quality, long bitrate) {

        }

        @Override
        public void stopCapture() {

        }

        @Override
        public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param) {

        }

        @Override
        public void reload2() {

        }

        @Override
        public void removeCookies() {

        }

        @Override
        public void onEnabledChanged(boolean enabled) {

        }

        @Override
        public void setBackground(int color) {

        }

        @Override
        public ZmHybridProtos.HttpsHeaders getHttpsHeaders() {
            // An empty header set is built on each call.
            return ZmHybridProtos.HttpsHeaders.newBuilder().build();
        }

        @Override
        public void onEvent(String type, String name, boolean longSupport) {

        }

        @Override
        public void onCookieSaved(String domainName, String name, String value) {

        }

        @Override
        public void onPermissionsResult(String[] permissions) {

        }

        @Override
        public String getUrl() {
            WebView webView = getBuilder(logic).getWebView();
            // Returns an empty string when there is no web view; otherwise it returns the URL
            // passed through StringUtils.safeString.
            return webView == null ? "" : StringUtils.safeString(webView.getUrl());
        }

        @Override
        public void sendJs(String js) {
            ZmSafeWebView webView = getBuilder(logic).getWebView();
            // The script text goes into the event's url field and is sent through the builder's
            // JsClient; without a client the call is dropped.
            JsEvent event =
                    new JsEvent.Builder()
                            .setUrl(js)
                            .build();
            ZmJsClient jsClient = getBuilder(logic).getJsClient();
            if (jsClient != null) {
                jsClient.send(webView, event);
            }
        }

        /**
         * Private, so only UniteLogic creates the bridge.
         */
        private UniteJsBridge(UniteLogic<?> logic) {
            this.logic = logic;
        }
    }

    public static class MemoryTrimListener implements ComponentCallbacks2 {

        private final UniteLogic<?> logic;

        public MemoryTrimListener(UniteLogic<?> logic) {
            this.logic = logic;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {

        }

        @Override
        public void onTrimMemory(int level) {
            // The five listed levels evict this instance from ReuseManager, keyed by the builder's
            // current URL read before release runs, and then release it. TRIM_MEMORY_UI_HIDDEN
            // only shortens the timeout, and any other level is ignored.
            switch (level) {
                case TRIM_MEMORY_RUNNING_LOW:
                case TRIM_MEMORY_RUNNING_CRITICAL:
                case TRIM_MEMORY_COMPLETE:
                case TRIM_MEMORY_BACKGROUND:
                case TRIM_MEMORY_MODERATE:
                    ReuseManager.getInstance().remove(getBuilder(logic).getCurrentUrl());
                    logic.release();
                    break;
                case TRIM_MEMORY_UI_HIDDEN:
                    resetTimeout(logic);
                    break;
            }
        }
    }


    /**
     * Raw-typed access to the private builder for the nested classes.
     */
    public static UniteBaseLogic getBuilder(UniteLogic logic) {
        return logic.builder;
    }

    public static void resetTimeout(UniteLogic logic) {
        // One-way: nothing sets the value back to the default.
        logic.timeoutMs = SHORT_TIMEOUT_MS;
    }

    @Override
    public void attachWebView(ZmSafeWebView webView) {
        // do nothing
    }

    @Override
    public ZmJsClient getJsClient() {
        return builder.getJsClient();
    }

    @Override
    public void showToast(ToastType toast) {
        // do nothing
    }

    @Override
    public JsRequestHandler.Result handleJsRequest(ZmJsRequest request) {
        return builder.handleJsRequest(request);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public PathProvider getPathProvider() {
        // A new provider is built on each call.
        return new UniteBaseLogic.DownloadPathProvider(this);
    }

    @Override
    public String getCurrentUrl() {
        return builder.getCurrentUrl();
    }

    @Override
    public WbWebClient getWebViewClient() {
        // Builds a new client on each call, and that client captures the web view's current event
        // listener when it is constructed.
        return new UniteWebViewClient(this);
    }

    @Override
    public Fragment getFragment() {
        // Returns the builder's current fragment, which is the blank one unless UniteUiBinder has
        // since replaced it.
        return builder.fragment;
    }

    @Override
    public PermissionProvider getPermission() {
        return builder.getPermission();
    }


    public static class UniteWebViewClient extends WbWebClient {

        private final WbWebClient delegateClient;

        private final UniteLogic<?> logic;

        public UniteWebViewClient(UniteLogic<?> logic) {
            this.logic = logic;
            ZmSafeWebView webView = getBuilder(logic).getWebView();
            if(webView == null) {
                this.delegateClient = null;
            } else {
                // Only a listener that is a WbWebClient becomes the delegate; otherwise every
                // forwarded event is dropped.
                WebEventListener listener = webView.getBuilderParams().getWebEventListener();
                if(listener instanceof WbWebClient) {
                    this.delegateClient = (WbWebClient) listener;
                } else {
                    this.delegateClient = null;
                }
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Each forwarding method checks delegateClient, because it stays null when no web view
            // or no WbWebClient listener was found.
            if(delegateClient != null) {
                delegateClient.onProgressChanged(webView, progress);
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
            // Handled here whether or not a delegate exists: the builder's lifecycle is paused,
            // ReuseManager is told, and true is returned.
            getBuilder(logic).lifecycle.onHostPause();
            ReuseManager.getInstance().onRenderProcessGone(logic, webView, detail);
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if(delegateClient != null) {
                delegateClient.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if(delegateClient != null) {
                delegateClient.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if(delegateClient != null) {
                delegateClient.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if(delegateClient != null) {
                delegateClient.onLoadResource(view, url);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(delegateClient != null) {
                delegateClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(delegateClient != null) {
                delegateClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Without a delegate, no URL load is overridden and no request is intercepted.
            if(delegateClient == null) {
                return false;
            }
            return delegateClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if(delegateClient == null) {
                return null;
            }
            return delegateClient.shouldInterceptRequest(view, request);
        }


    }

}
