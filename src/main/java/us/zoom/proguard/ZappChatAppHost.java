package us.zoom.proguard;

/**
 * Hosts a chat app page: the page's callbacks for the app's requests (close, progress, errors),
 * its UI listener and the listener of its web views. It passes requests on only while enabled.
 */
public class ZappChatAppHost {
    /** What the app may ask of the page that hosts it. */
    public interface HostCallback {
        void dismissFragment();

        void showProgressBar();

        void hideProgressBar();

        /** The kind of summary the page shows (11 chat, 12 group, 36 second instance). */
        int getSmartSummaryType();

        void onCloseRequested();

        void showUnknownError();
    }

    private HostCallback hostCallback;
    private ZappUiListener uiListener;
    private ContainerManager.WebViewListener webViewListener;
    private boolean enabled;

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUiListener(ZappUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setWebViewListener(ContainerManager.WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /** What the host's app web views allow. */
    public static class ZappWebSettings {
        private boolean enabled;

        /** enabled: the app's pages may run script and keep DOM storage. */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private WebEventListener webEventListener;
    private WebLoadListener webLoadListener;
    private WebPageListener webPageListener;
    private ZappWebSettings webSettings = new ZappWebSettings();

    public void setWebEventListener(WebEventListener webEventListener) {
        this.webEventListener = webEventListener;
    }

    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    public void setWebPageListener(WebPageListener webPageListener) {
        this.webPageListener = webPageListener;
    }

    public void setWebSettings(ZappWebSettings webSettings) {
        this.webSettings = webSettings;
    }

    /**
     * Opens the app of context in containerManager: its home page is loaded with headers (the
     * context's own headers when null). Each new web view gets the host's page and file-chooser
     * listeners before the host's web-view listener hears of it.
     */
    public void loadZappContext(ContainerManager containerManager, androidx.fragment.app.Fragment fragment,
            us.zoom.zapp.protos.ZappProtos.ZappContext context, java.util.Map<String, String> headers) {
        if (containerManager == null || context == null) {
            return;
        }
        containerManager.setWebEventListener(webEventListener);
        containerManager.setWebViewListener((webView, url) -> {
            webView.getSettings().setJavaScriptEnabled(webSettings.isEnabled());
            webView.getSettings().setDomStorageEnabled(webSettings.isEnabled());
            webView.getBuilderParams().setWebPageListener(webPageListener);
            webView.setSafeWebChromeClient(new us.zoom.hybrid.safeweb.core.SafeWebChromeClient(webView.getBuilderParams()) {
                @Override
                public boolean onShowFileChooser(android.webkit.WebView view,
                        android.webkit.ValueCallback<android.net.Uri[]> callback, FileChooserParams params) {
                    if (webLoadListener == null) {
                        return false;
                    }
                    webLoadListener.handleFileChooser(callback, params);
                    return true;
                }
            });
            if (webViewListener != null) {
                webViewListener.onWebViewCreated(webView, url);
            }
        });
        containerManager.openUrl(context.getAppId(), context.getHomeUrl(),
                headers != null ? headers : context.getHttpsHeadersMap());
    }

    // The app pages' requests: open, load and refresh apps in a container manager.

    /** Registers webView as appId's page for the host's UI: it gets the host's page listener and settings. */
    public void addAppWebViewForUIComponent(us.zoom.hybrid.safeweb.core.ZmSafeWebView webView, String appId) {
        if (webView == null || appId == null) {
            return;
        }
        webView.setAppId(appId);
        webView.getSettings().setJavaScriptEnabled(webSettings.isEnabled());
        webView.getSettings().setDomStorageEnabled(webSettings.isEnabled());
        if (webPageListener != null) {
            webView.getBuilderParams().setWebPageListener(webPageListener);
        }
    }

    /** Loads appId's page again. */
    public void refreshApp(ContainerManager manager, String appId) {
        us.zoom.zapp.view.ZappContainerLayout layout = manager == null ? null : manager.getContainer(appId);
        if (layout != null) {
            layout.refresh();
        }
    }

    /**
     * Opens appId on fragment's page: an app already open (and no other page asked for) is shown
     * again and told its running context changed; otherwise the engine is asked to open it (on url
     * when given) and answers the page's OpenAppViewModel.
     */
    public void openAppByAppId(ContainerManager manager, androidx.fragment.app.Fragment fragment, String appId, String url) {
        if (manager == null || fragment == null || appId == null) {
            return;
        }
        us.zoom.zapp.jni.common.CommonZapp engine = ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp();
        if (url == null && manager.isAppOpened(appId)) {
            manager.showApp(this, appId);
            engine.triggerJsEventOnRunningContextChange(appId);
            return;
        }
        OpenAppViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment).get(OpenAppViewModel.class);
        engine.openApp(appId, url, viewModel);
    }

    /** Loads url, which the engine verified for appId, with the post tokens as headers. */
    public void loadVerifiedUrl(ContainerManager manager, String appId, String url, java.util.Map<String, String> postTokenMap) {
        if (manager != null) {
            manager.openApp(1, appId, url, postTokenMap, this);
        }
    }

    /** Loads the home page of context (with headers, or the context's own when null). */
    public void loadHomeUrl(ContainerManager manager, androidx.fragment.app.Fragment fragment,
            us.zoom.zapp.protos.ZappProtos.ZappContext context, java.util.Map<String, String> headers) {
        if (manager == null || context == null) {
            return;
        }
        manager.openApp(context.getLaunchMode(), context.getAppId(), context.getHomeUrl(),
                headers != null ? headers : context.getHttpsHeadersMap(), this);
    }

    /** Shows appId's install page so that the user can add it. */
    public void installZapp(ContainerManager manager, androidx.fragment.app.Fragment fragment, String appId,
            int launchMode, String installUrl) {
        if (manager != null) {
            manager.loadInstallUrl(this, appId, launchMode, installUrl);
        }
    }
}
