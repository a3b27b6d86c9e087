package us.zoom.proguard;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import us.zoom.hybrid.safeweb.core.SafeWebChromeClient;
import us.zoom.zapp.fragment.ZappPage;
import us.zoom.zapp.view.ZappContainerLayout;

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
        if (!appId.equals(currentAppId) || wrapper.getWebView().getParent() != container) {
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
        for (ZappContainerLayout layout : containers.values()) {
            if (layout.getSafeWebView() != null) {
                layout.getSafeWebView().destroy();
            }
        }
        containers.clear();
        shownApps.clear();
        currentContainer = null;
        topPage = null;
    }

    // The app pages: one ZappContainerLayout per app; the one shown last fills the container.

    /** Told when an app's container is shown. */
    public interface ContainerListener {
        void onContainerShown(ZappContainerLayout layout);
    }

    /** The page marker of the error page (the rest names the error). */
    public static final String ERROR_URL_PREFIX = "error:";

    private final Map<String, ZappContainerLayout> containers = new LinkedHashMap<>();
    private final Set<String> shownApps = new HashSet<>();
    private ZappContainerLayout currentContainer;
    private ZappPage topPage;
    private ContainerListener containerListener;
    private int launchMode;
    private ValueCallback<Uri[]> pendingFileCallback;

    public void setContainerListener(ContainerListener listener) {
        containerListener = listener;
    }

    /** The container shown now; null before any app was opened. */
    public ZappContainerLayout getCurrentContainer() {
        return currentContainer;
    }

    /** The page opened last; null before any. */
    public ZappPage getTopPage() {
        return topPage;
    }

    public ZappContainerLayout getContainer(String appId) {
        return appId == null ? null : containers.get(appId);
    }

    /** Shows layout in place of the other apps' containers. */
    public void showContainer(ZappContainerLayout layout) {
        if (layout == null) {
            return;
        }
        if (layout != currentContainer || layout.getParent() != container) {
            container.removeAllViews();
            container.addView(layout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            currentContainer = layout;
        }
        shownApps.add(layout.getAppId());
        if (containerListener != null) {
            containerListener.onContainerShown(layout);
        }
    }

    private ZappContainerLayout containerOf(ZappChatAppHost logic, String appId, String url) {
        ZappContainerLayout layout = containers.get(appId);
        if (layout != null) {
            return layout;
        }
        ZmSafeWebView webView = new ZmSafeWebView(container.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getBuilderParams().setWebEventListener(webEventListener);
        webView.setSafeWebClient(new SafeWebViewClient(webView.getBuilderParams()));
        webView.setSafeWebChromeClient(new SafeWebChromeClient(webView.getBuilderParams()) {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (pendingFileCallback != null) {
                    pendingFileCallback.onReceiveValue(null);
                }
                pendingFileCallback = callback;
                return true;
            }
        });
        webView.setAppId(appId);
        layout = new ZappContainerLayout(container.getContext(), appId, webView);
        containers.put(appId, layout);
        if (logic != null) {
            logic.addAppWebViewForUIComponent(webView, appId);
        }
        if (webViewListener != null) {
            webViewListener.onWebViewCreated(webView, url);
        }
        return layout;
    }

    /**
     * Shows appId's container (made on first use, its web view set up for logic) and loads url
     * there with headers; an "error:" url shows the error page instead.
     */
    public ZappPage openUrl(ZappChatAppHost logic, String appId, String url, Map<String, String> headers) {
        if (appId == null || url == null) {
            return null;
        }
        ZappContainerLayout layout = containerOf(logic, appId, url);
        showContainer(layout);
        ZmSafeWebView webView = layout.getSafeWebView();
        if (url.startsWith(ERROR_URL_PREFIX)) {
            webView.loadDataWithBaseURL(null, "<html><body><p>" + url.substring(ERROR_URL_PREFIX.length())
                    + "</p></body></html>", "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url, headers == null ? new LinkedHashMap<>() : headers);
        }
        topPage = new ZappPage(appId, UUID.randomUUID().toString(), webView);
        return topPage;
    }

    /** Opens url for appId in launch mode launchMode. */
    public ZappPage openApp(int launchMode, String appId, String url, Map<String, String> headers, ZappChatAppHost logic) {
        updateLaunchMode(launchMode);
        return openUrl(logic, appId, url, headers);
    }

    /** Shows appId's install (authorize) page; the authorization runs until onAuthFinished. */
    public void loadInstallUrl(ZappChatAppHost logic, String appId, int launchMode, String installUrl) {
        openApp(launchMode, appId, installUrl, null, logic);
    }

    /** The authorization that the install page ran is over (nothing of it is kept here). */
    public void onAuthFinished() {
    }

    /** Loads appId's page again (nothing when the app has no container). */
    public void reloadApp(ZappChatAppHost logic, String appId) {
        ZappContainerLayout layout = getContainer(appId);
        if (layout != null) {
            layout.refresh();
        }
    }

    /** Shows the error page in appId's container. */
    public void showErrorPage(ZappChatAppHost logic, String appId) {
        openUrl(logic, appId, ERROR_URL_PREFIX + "This app can't be shown now.", null);
    }

    /** Shows appId's container again (nothing when the app has none). */
    public void showApp(ZappChatAppHost logic, String appId) {
        showContainer(getContainer(appId));
    }

    /** Takes appId's container away and destroys its web view; the app opened before it is shown. */
    public void closeApp(String appId) {
        ZappContainerLayout layout = appId == null ? null : containers.remove(appId);
        if (layout == null) {
            return;
        }
        shownApps.remove(appId);
        container.removeView(layout);
        if (layout.getSafeWebView() != null) {
            layout.getSafeWebView().destroy();
        }
        if (currentContainer == layout) {
            currentContainer = null;
            ZappContainerLayout previous = null;
            for (ZappContainerLayout l : containers.values()) {
                previous = l;
            }
            if (previous != null) {
                showContainer(previous);
            }
        }
        if (topPage != null && appId.equals(topPage.getAppId())) {
            topPage = null;
        }
    }

    public void updateLaunchMode(int launchMode) {
        this.launchMode = launchMode;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    /** appId's web view was made ahead (it has a container that was never shown). */
    public boolean isPrecacheApp(String appId) {
        return containers.containsKey(appId) && !shownApps.contains(appId);
    }

    public boolean isAppOpened(String appId) {
        return appId != null && containers.containsKey(appId);
    }

    /** appId's page finished loading. */
    public boolean isAppLoaded(String appId) {
        ZappContainerLayout layout = getContainer(appId);
        return layout != null && layout.getSafeWebView() != null && layout.getSafeWebView().isPageLoaded();
    }

    /** Hands the files the user picked (none when cancelled) to the page's waiting file input. */
    public void handleUploadEvent(UploadEvent event) {
        ValueCallback<Uri[]> callback = pendingFileCallback;
        pendingFileCallback = null;
        if (callback != null) {
            callback.onReceiveValue(event == null ? null : event.getUris());
        }
    }
}
