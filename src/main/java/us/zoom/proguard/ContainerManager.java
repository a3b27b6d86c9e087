package us.zoom.proguard;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import us.zoom.hybrid.safeweb.core.SafeWebViewClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * Keeps one web view per app in a container and shows the app that was opened last. The listener
 * hears of each web view it creates; the event listener follows every page.
 */
public class ContainerManager {
    /** Told of each app web view the manager creates, before its first page loads. */
    public interface WebViewListener {
        void onWebViewCreated(ZmSafeWebView webView, String url);
    }

    /** One app's web view. */
    public static class WebViewWrapper {
        private final String appId;
        private final ZmSafeWebView webView;

        WebViewWrapper(String appId, ZmSafeWebView webView) {
            this.appId = appId;
            this.webView = webView;
        }

        public String getAppId() {
            return appId;
        }

        public ZmSafeWebView getWebView() {
            return webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    private final FrameLayout container;
    private final Map<String, WebViewWrapper> wrappers = new LinkedHashMap<>();
    private WebViewListener webViewListener;
    private WebEventListener webEventListener;
    private String currentAppId;

    public ContainerManager(FrameLayout container) {
        this.container = container;
    }

    public void setWebViewListener(WebViewListener listener) {
        webViewListener = listener;
    }

    public void setWebEventListener(WebEventListener listener) {
        webEventListener = listener;
    }

    /** The web view of the app shown now; null before any app was opened. */
    public WebViewWrapper getCurrentWebViewWrapper() {
        return currentAppId == null ? null : wrappers.get(currentAppId);
    }

    public WebViewWrapper getWebViewWrapper(String appId) {
        return appId == null ? null : wrappers.get(appId);
    }

    /**
     * Shows appId's web view (made on first use) in place of the others and loads url there with
     * headers.
     */
    public WebViewWrapper openUrl(String appId, String url, Map<String, String> headers) {
        WebViewWrapper wrapper = wrappers.get(appId);
        if (wrapper == null) {
            ZmSafeWebView webView = new ZmSafeWebView(container.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getBuilderParams().setWebEventListener(webEventListener);
            webView.setSafeWebClient(new SafeWebViewClient(webView.getBuilderParams()));
            webView.setAppId(appId);
            wrapper = new WebViewWrapper(appId, webView);
            wrappers.put(appId, wrapper);
            if (webViewListener != null) {
                webViewListener.onWebViewCreated(webView, url);
            }
        }
        if (!appId.equals(currentAppId)) {
            container.removeAllViews();
            container.addView(wrapper.getWebView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            currentAppId = appId;
        }
        wrapper.getWebView().loadUrl(url, headers);
        return wrapper;
    }

    /** Takes every web view out of the container and destroys it. */
    public void destroy() {
        container.removeAllViews();
        for (WebViewWrapper wrapper : wrappers.values()) {
            wrapper.getWebView().destroy();
        }
        wrappers.clear();
        currentAppId = null;
    }
}
