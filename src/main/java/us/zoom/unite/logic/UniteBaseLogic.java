/*
 * Runs a fragment-hosted ZmSafeWebView. At construction the abstract logic takes either a fresh
 * web view wrapper or one pooled by ReuseManager. It then wires lifecycle handling, a close
 * handler and a Navigator, which turns view-model requests into page loads, scripts, cookies and
 * screen captures. LifecycleHelper owns the attach, restore, pause, refresh and destroy steps,
 * including parking a reusable web view in the pool under the current URL. UniteWebViewClient
 * filters resource requests against the DomainPolicy that the Navigator sets, and it forwards page
 * events to the host and, optionally, to a listener. ScreenshotHelper and DownloadPathProvider
 * serve capture and download paths for the same owner.
 */
package us.zoom.unite.logic;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.util.List;
import java.util.Map;

import us.zoom.hybrid.cookie.CookieUtils;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.libtools.screenshot.ScreenShotInst;
import us.zoom.libtools.screenshot.ShotResult;
import us.zoom.libtools.screenshot.ShotType;
import us.zoom.libtools.screenshot.ZmShotLayout;
import us.zoom.proguard.BrowserListener;
import us.zoom.proguard.CloseWebViewRequest;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.JsMessage;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.NavigatorCallbacks;
import us.zoom.proguard.NavigatorCallbacks.DomainPolicy;
import us.zoom.proguard.OfflineApp;
import us.zoom.proguard.OfflineAppBuilder;
import us.zoom.proguard.PathProvider;
import us.zoom.proguard.ReuseHolder;
import us.zoom.proguard.ScreenShotParams;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UniteViewModel;
import us.zoom.proguard.WbUiBase;
import us.zoom.proguard.WbWebClient;
import us.zoom.proguard.WebViewHelper;
import us.zoom.proguard.WebViewWrapper;
import us.zoom.proguard.ZappDelegateHolder;
import us.zoom.proguard.ZappViewModel;
import us.zoom.unite.jsapi.UniteJsApiRegister;
import us.zoom.unite.reuse.ReuseManager;
import us.zoom.unite.reuse.ReuseUniteSafeWebViewWrapper;

/**
 * Subclasses supply the JS client, screenshot helper, home URL, allowed domains, user agent suffix
 * and web view recreation. This base turns those values into web view init parameters and routes
 * host callbacks to the wrapper.
 */
public abstract class UniteBaseLogic<F extends Fragment> implements IUniteLogic {

    private static final String LOG_TAG = "UniteBaseLogic";

    protected final LifecycleHelper lifecycle;
    /**
     * Created lazily by getJsClient. It stays null while createJsClient returns null, so each
     * later call tries again.
     */
    private ZmJsClient jsClient;
    /**
     * Set by initNavigator. LifecycleHelper checks it for null before each use.
     */
    protected Navigator<F> navigator;
    /**
     * May be a pooled ReuseUniteSafeWebViewWrapper. LifecycleHelper tests its type to choose the
     * reuse behaviour.
     */
    protected WebViewWrapper webView;
    protected F fragment;
    protected WbUiBase host;
    /**
     * Written by the Navigator through NavigatorHost and read on every intercepted request by
     * UniteWebViewClient. Null means requests are not filtered.
     */
    private DomainPolicy domainPolicy;
    /**
     * Built on first request through NavigatorHost.getScreenshotHelper, and stopped in
     * onHostDestroy when present.
     */
    protected ScreenshotHelper screenshotHelper;

    public UniteBaseLogic(F fragment, WbUiBase host) {
        this(fragment, host, false);
    }

    /**
     * getCurrentUrl is called here during construction, before any subclass field initialisers
     * have run, because createWebView keys the reuse pool by it.
     */
    public UniteBaseLogic(F fragment, WbUiBase host, boolean isCreated) {
        this.fragment = fragment;
        this.host = host;
        this.lifecycle = new LifecycleHelper(this);
        this.webView = lifecycle.createWebView(isCreated);
    }

    /**
     * Takes an existing wrapper without touching the pool. createWebView is not called, so reuse
     * stays disabled in the LifecycleHelper.
     */
    public UniteBaseLogic(F fragment, WbUiBase host, WebViewWrapper webView) {
        this.fragment = fragment;
        this.host = host;
        this.lifecycle = new LifecycleHelper(this);
        this.webView = webView;
    }

    /**
     * Points the wrapper at its current web view, attaches the offline loader to the page path and
     * resets the JS bridge before loading. When a reused web view is already loaded, the URL is
     * not loaded again, so its page is kept. With no current web view nothing happens; a null page
     * would throw at getPage.
     */
    public void loadPage(LocalPage page) {
        ZmSafeWebView currentWebView = webView.getWebView();
        if (currentWebView != null) {
            setWebView(currentWebView);
            page.getPage().getLoader().attach(page.getPath(), currentWebView, true);
            ZmJsClient client = getJsClient();
            if (client != null) {
                client.getJsBridge().reset(null, false);
            }
            if (!lifecycle.isReusedWebViewReady()) {
                currentWebView.loadUrl(page.getPage().getUrl());
            }
        }
    }

    @Override
    public final ZmJsClient getJsClient() {
        if (jsClient == null) {
            jsClient = createJsClient();
        }
        return jsClient;
    }

    /**
     * Replaces the web view held by the wrapper. The Navigator calls this through NavigatorHost
     * before each load.
     */
    public void setWebView(ZmSafeWebView webView) {
        this.webView.setWebView(webView);
    }

    public void setWebViewVisible(boolean visible) {
        if (visible) {
            webView.show();
        } else {
            webView.hide();
        }
    }

    public void attachActivity() {
        lifecycle.onActivityAttach();
    }

    @Override
    public void attachWebView(ZmSafeWebView webView) {
        setupWebView(webView, true);
    }

    /**
     * Moves a reusable view onto the activity's context, hands the view to the host, and registers
     * a lifecycle observer only when canReuse is true; onHostDestroy later removes that observer.
     * The close handler is registered in every case.
     */
    public void setupWebView(ZmSafeWebView webView, boolean canReuse) {
        lifecycle.onWebViewAttach(webView);
        host.attachWebView(webView);
        if (canReuse) {
            lifecycle.registerLifecycleObserver(webView);
        }
        registerCloseListener(webView);
    }

    public void onCreateInit(@Nullable Bundle savedInstanceState) {
        initNavigator(savedInstanceState, true);
    }

    /**
     * The Navigator is built and set on the view model before the wrapper is restored and given
     * the view model. Init from the fragment arguments and LiveData observation come last, and
     * only when webViewExist is true; otherwise only the Navigator and view model are linked.
     */
    @SuppressWarnings("unchecked")
    public void initNavigator(@Nullable Bundle savedInstanceState, boolean webViewExist) {
        UniteViewModel viewModel = getViewModel();
        // The anonymous NavigatorHost lets the Navigator reach this logic's web view, JS client,
        // lifecycle and screenshot helper without holding the logic itself. Navigator.release
        // drops this reference.
        navigator = new Navigator<F>(fragment, viewModel, new NavigatorHost() {
            @Override
            public void setDomainPolicy(DomainPolicy domainPolicy) {
                UniteBaseLogic.this.domainPolicy = domainPolicy;
            }

            @Override
            public void setWebView(@Nullable ZmSafeWebView webView) {
                UniteBaseLogic.this.setWebView(webView);
            }

            @Override
            public void loadLocalPage(@Nullable LocalPage page) {
                UniteBaseLogic.this.loadPage(page);
            }

            @Override
            public ZmJsClient getJsClient() {
                return UniteBaseLogic.this.getJsClient();
            }

            @Nullable
            @Override
            public ScreenshotHelper getScreenshotHelper() {
                // Lazy. A null from createScreenshotHelper is retried on the next call, and until
                // then the Navigator skips capture.
                if (screenshotHelper == null) {
                    screenshotHelper = UniteBaseLogic.this.createScreenshotHelper();
                }
                return screenshotHelper;
            }

            @Override
            public ZmSafeWebView getCurrentWebView() {
                return UniteBaseLogic.this.getWebView();
            }

            @Override
            public LifecycleHelper getLifecycle() {
                return lifecycle;
            }

            @Override
            public String getCurrentUrl() {
                return UniteBaseLogic.this.getCurrentUrl();
            }
        });
        viewModel.setNavigator(navigator);
        if (webViewExist) {
            lifecycle.restoreWebView();
        }
        webView.attachViewModel(viewModel);
        if (webViewExist) {
            lifecycle.onViewCreated();
        }
    }

    @Nullable
    public abstract ScreenshotHelper createScreenshotHelper();

    public View createView(@NonNull LayoutInflater inflater, ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return host.createView(inflater, container, savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        webView.onActivityResult(requestCode, resultCode, data);
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        webView.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * By default the request is reported as not handled, with no result.
     */
    @Override
    public WebViewWrapper.JsResult handleJsRequest(ZmJsRequest request) {
        return new WebViewWrapper.JsResult(false, null);
    }

    /**
     * Registers a close-webview handler with the fragment. It is keyed by the web view's id, or by
     * "all" when no web view is given.
     */
    private void registerCloseListener(ZmSafeWebView webView) {
        ZappViewModel viewModel = new ViewModelProvider(fragment).get(ZappViewModel.class);
        String webviewId = "all";
        if (webView != null) {
            webviewId = webView.getWebViewId();
        }
        UniteJsApiRegister.CLOSE_WEBVIEW.getJsApi().getHandler().register(fragment,
                new CloseWebViewRequest(webviewId, new UniteCallback(this, 4)));
    }

    /**
     * Dismisses the host whatever data is passed.
     */
    void dismissDialog(@Nullable Object data) {
        host.dismiss();
    }

    @Nullable
    public abstract ZmJsClient createJsClient();

    @Override
    public PathProvider getPathProvider() {
        return new DownloadPathProvider(this);
    }

    /**
     * A new client is built on each call through createWebViewClient, so overriding that method
     * changes the client handed out here.
     */
    @Override
    public WbWebClient getWebViewClient() {
        return createWebViewClient();
    }

    /** The web view's client; a logic with page handling of its own gives its own. */
    public WbWebClient createWebViewClient() {
        return new UniteWebViewClient(this, host, true);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public abstract void recreateWebView();

    @Override
    public void onDismiss() {
        host.dismiss();
    }

    public abstract List<String> getAllowDomains();

    public abstract String getHomeUrl();

    /**
     * Fallback module type, used by initWebView when the arguments carry none.
     */
    public int getModuleType() {
        return 0;
    }

    /**
     * Returns null instead of creating a view model while the fragment is not added.
     */
    @Nullable
    public final UniteViewModel getViewModelIfAdded() {
        if (!fragment.isAdded()) {
            return null;
        }
        return getViewModel();
    }

    @Nullable
    public ZmSafeWebView getWebView() {
        return webView.getWebView();
    }

    /** Same as getWebView. */
    @Nullable
    public ZmSafeWebView getSafeWebView() {
        return getWebView();
    }

    /**
     * A ViewModelProvider scoped to the fragment returns the same UniteViewModel on every call, so
     * the Navigator, the wrapper and the observers all share one instance.
     */
    @NonNull
    public final UniteViewModel getViewModel() {
        return new ViewModelProvider(fragment).get(UniteViewModel.class);
    }

    @Nullable
    public abstract String getUserAgentSuffix();

    /**
     * Showing the host runs refreshWebView. That either parks the web view in the reuse pool, or
     * detaches and reattaches it and releases the Navigator.
     */
    public void onShow() {
        lifecycle.refreshWebView();
    }

    /**
     * Destroys the wrapper, stops capture and removes the lifecycle observer, and only then clears
     * the delegate holder.
     */
    public void onDestroyView() {
        lifecycle.onHostDestroy();
        ZappDelegateHolder.getDelegate().remove();
    }

    public void onHide() {
        webView.hide();
    }

    public void onResume() {
        webView.show();
    }

    /**
     * Owns the reuse decision. reuseEnabled is set only by createWebView and cleared by
     * disableReuse. It decides context swapping, the observer type and whether refreshWebView
     * pools the web view.
     */
    public static final class LifecycleHelper {

        private final UniteBaseLogic<?> owner;
        /**
         * Added to the fragment lifecycle by registerLifecycleObserver. onHostPause flags it as
         * crashed.
         */
        private ZmSafeWebView.ActivityLifecycleEventObserver observer;
        private boolean reuseEnabled = false;

        public LifecycleHelper(UniteBaseLogic<?> owner) {
            this.owner = owner;
        }

        /**
         * reuseEnabled is recorded before the wrapper is chosen, so every later reuse check
         * follows this same flag.
         */
        public WebViewWrapper createWebView(boolean isCreated) {
            this.reuseEnabled = isCreated;
            WebViewWrapper webViewWrapper;
            if (isCreated) {
                ReuseHolder holder = ReuseManager.getInstance()
                        .take(owner.getCurrentUrl());
                if (holder != null) {
                    webViewWrapper = holder.getWrapper();
                } else {
                    webViewWrapper = new ReuseUniteSafeWebViewWrapper(owner);
                }
            } else {
                ReuseManager.getInstance()
                        .remove(owner.getCurrentUrl());
                webViewWrapper = new WebViewWrapper(owner);
            }
            return webViewWrapper;
        }

        public void disableReuse() {
            this.reuseEnabled = false;
        }

        /**
         * Before the host takes the view, a reusable view is moved onto the current activity's
         * context.
         */
        public void onWebViewAttach(ZmSafeWebView webView) {
            setBaseContext2(owner.fragment.getActivity(), webView);
        }

        /**
         * Module type falls back to getModuleType when absent and the instance name falls back to
         * empty. An empty home URL, user agent suffix or domain list is left unset. The wrapper's
         * init result is returned, but onViewCreated ignores it.
         */
        private int initWebView(Bundle args) {
            int moduleType = args.getInt(ArgsBuilder.KEY_MODULE_TYPE, owner.getModuleType());
            String instName = args.getString(ArgsBuilder.KEY_INST_NAME, "");
            ZmHybridProtos.UnifyWebViewInitPara.Builder builder =
                    ZmHybridProtos.UnifyWebViewInitPara.newBuilder();
            builder.setUnifyWebViewAppType(moduleType).setInstName(instName);
            String homeUrl = owner.getHomeUrl();
            if (!StringUtils.isEmpty(homeUrl)) {
                builder.setHomeUrl(homeUrl);
            }
            String userAgentSuffix = owner.getUserAgentSuffix();
            if (!StringUtils.isEmpty(userAgentSuffix)) {
                builder.setUserAgentSuffix(userAgentSuffix);
            }
            List<String> allowDomains = owner.getAllowDomains();
            if (!CollectionUtils.isEmpty(allowDomains)) {
                builder.addAllAllowDomainList(allowDomains);
            }
            return owner.webView.init(builder.build());
        }

        /**
         * Attaches the wrapper to the current activity along with the reuse flag. Skipped when the
         * fragment has no activity.
         */
        public void onActivityAttach() {
            FragmentActivity activity = owner.fragment.getActivity();
            if (activity != null) {
                owner.webView.attach(activity, reuseEnabled);
            }
        }

        /**
         * Acts only when reuse is on. It re-bases a web view built on a MutableContextWrapper onto
         * the given context, so a pooled view can move between an activity and the application
         * context. Views with any other context are left alone.
         */
        private void setBaseContext2(Context activity, ZmSafeWebView webView) {
            if (!reuseEnabled || activity == null || webView == null) {
                return;
            }
            Context context = webView.getContext();
            if (context instanceof MutableContextWrapper) {
                MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context;
                mutableContextWrapper.setBaseContext(activity);
            }
        }

        /**
         * With no web view nothing is registered, and observer keeps any earlier value.
         */
        public void registerLifecycleObserver(ZmSafeWebView webView) {
            if (webView == null) {
                return;
            }
            // Reuse mode gets the reuse-aware observer. onHostDestroy removes the observer in
            // either mode.
            if (!reuseEnabled) {
                observer = new ZmSafeWebView.ActivityLifecycleEventObserver(webView);
            } else {
                observer = new ReuseUniteSafeWebViewWrapper.ReuseActivityLifecycleEventObserver(webView);
            }
            owner.fragment.getLifecycle().addObserver(observer);
        }

        /**
         * Flags the crash and always reports the lost render process as handled.
         */
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            onHostPause();
            return true;
        }

        /**
         * The error page's refresh action reloads the current web view, or asks the owner to
         * recreate one when none is held.
         */
        public void showErrorPage(ZmHybridProtos.ShowErrorPageParam params) {
            owner.host.showErrorPage(params, new Runnable() {
                @Override
                public void run() {
                    if (owner.getWebView() != null) {
                        Logger2.info(LOG_TAG, "errorPage click refresh, webview reload");
                        owner.getWebView().reload();
                    } else {
                        Logger2.warn(LOG_TAG, "errorPage click refresh, webview is null, recreate and insert");
                        owner.recreateWebView();
                    }
                }
            });
        }

        /**
         * Marks the observer as crashed and a reusable wrapper as invalid. UniteWebViewClient
         * calls this when the host handles a lost render process.
         */
        public void onHostPause() {
            if (observer != null) {
                observer.setCrashed(true);
            }
            if (owner.webView instanceof ReuseUniteSafeWebViewWrapper) {
                ((ReuseUniteSafeWebViewWrapper) owner.webView).markInvalid();
            }
        }

        /**
         * A reusable wrapper is re-bound to this owner; any other wrapper restores itself.
         */
        public void restoreWebView() {
            if (owner.webView instanceof ReuseUniteSafeWebViewWrapper) {
                ((ReuseUniteSafeWebViewWrapper) owner.webView).attachLogic(owner);
            } else {
                owner.webView.restore();
            }
        }

        /**
         * Init runs only when the fragment has arguments. LiveData observation needs the
         * Navigator, which initNavigator creates before calling this.
         */
        public void onViewCreated() {
            Bundle args = owner.fragment.getArguments();
            if (args != null) {
                initWebView(args);
            }
            if (owner.navigator != null) {
                owner.navigator.observeViewModel();
            }
        }

        /**
         * True only for a reusable wrapper that reports it was reused. loadPage and the Navigator
         * use it to skip loading a URL again.
         */
        public boolean isReusedWebViewReady() {
            return owner.webView instanceof ReuseUniteSafeWebViewWrapper
                    && ((ReuseUniteSafeWebViewWrapper) owner.webView).isReused();
        }

        /**
         * The wrapper is destroyed first. Stopping capture and removing the observer are skipped
         * when they were never set up.
         */
        public void onHostDestroy() {
            owner.webView.destroy();
            if (owner.screenshotHelper != null) {
                owner.screenshotHelper.stopCapture();
            }

            if (observer != null) {
                owner.fragment.getLifecycle().removeObserver(observer);
            }
        }

        /**
         * Without reuse, the web view is detached and reattached, the Navigator is released with
         * cookie clearing, and any pool entry for the URL is removed. With reuse, the wrapper is
         * stored in ReuseManager under the current URL. A reusable wrapper's view is moved to the
         * application context so it holds no activity, is told it left its host, and the wrapper
         * gets a UniteLogic built from this owner to use while detached.
         */
        public void refreshWebView() {
            if (!this.reuseEnabled) {
                owner.webView.detach();
                owner.webView.reattach();
                if (owner.navigator != null) {
                    owner.navigator.release(true);
                }
                ReuseManager.getInstance().remove(owner.getCurrentUrl());
            } else {
                ReuseManager.getInstance().put(owner.getCurrentUrl(), new ReuseHolder(owner.webView));
                if (owner.webView instanceof ReuseUniteSafeWebViewWrapper) {
                    ZmSafeWebView webView = owner.webView.getWebView();
                    if (webView != null) {
                        Context context = webView.getContext();
                        if (context != null) {
                            setBaseContext2(context.getApplicationContext(), webView);
                        }
                        webView.onDetachFromHost();
                    }
                    ((ReuseUniteSafeWebViewWrapper) owner.webView).setDetachedLogic(new UniteLogic(owner));
                }
            }
        }
    }

    /**
     * Filters resource requests by the owner's DomainPolicy and splits page events. The host gets
     * start, finish and progress in every case. The inherited listener gets those, plus errors and
     * URL overrides, only when forwardEvents is true.
     */
    public static class UniteWebViewClient extends WbWebClient {

        protected final UniteBaseLogic<?> owner;
        /** Same as owner. */
        protected final UniteBaseLogic<?> mLogic;
        protected final WbUiBase hostClient;
        protected boolean forwardEvents;

        public UniteWebViewClient(UniteBaseLogic<?> owner, WbUiBase hostClient) {
            this(owner, hostClient, true);
        }

        public UniteWebViewClient(UniteBaseLogic<?> owner, WbUiBase hostClient, boolean forwardEvents) {
            this.hostClient = hostClient;
            this.owner = owner;
            this.mLogic = owner;
            this.forwardEvents = forwardEvents;
        }

        /**
         * Returning null lets the WebView load the request normally, while a blocked response
         * replaces it. An entry holding *. keeps the text from its dot on, so *.b.c matches a.b.c
         * but not b.c itself. Other entries must equal the URL authority exactly, and that
         * authority includes a port when one is present.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            DomainPolicy domainPolicy = owner.domainPolicy;
            if (domainPolicy != null) {
                if (domainPolicy.isAllowAll()) {
                    return null;
                }
                String host = request.getUrl().getAuthority();
                boolean inDomainList = false;
                for (String domain : domainPolicy.getDomains()) {
                    int i = domain.indexOf("*.");
                    if (i != -1) {
                        i += 1;
                        domain = domain.substring(i);
                        if (host != null && host.endsWith(domain)) {
                            inDomainList = true;
                            break;
                        }
                    } else if (domain.equals(host)) {
                        inDomainList = true;
                        break;
                    }
                }
                // Blocks when list membership disagrees with the mode: in allow mode a host
                // outside the list, in deny mode a host inside it. With the allow list [*.b.c],
                // host x.y gives compare(true, false) != 0 and is blocked.
                if (Boolean.compare(domainPolicy.isAllowDomains(), inDomainList) != 0) {
                    return DomainPolicy.blockedResponse();
                }
                return null;
            }
            return null;
        }

        @Override
        public void onPageStarted2(WebView view, String url, Bitmap favicon) {
            hostClient.onPageStarted(view, url, favicon);
            if (forwardEvents && listener != null) {
                listener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hostClient.onPageFinished(view, url);
            if (forwardEvents && listener != null) {
                listener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (forwardEvents && listener != null) {
                listener.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (forwardEvents && listener != null) {
                listener.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (forwardEvents && listener != null) {
                listener.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * The host decides first, and the listener is asked only if the host declines. When the
         * host handles it, the wrapper is marked invalid and the browser listener is told of the
         * crash. A new web view is then made while the fragment is added; otherwise the host is
         * dismissed.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            boolean handled = hostClient.onRenderProcessGone(view, detail);
            if (!handled) {
                handled = listener != null && listener.onRenderProcessGone(view, detail);
            } else {
                owner.lifecycle.onHostPause();
                BrowserListener browserListener = owner.webView.getBrowserListener();
                if (browserListener != null) {
                    browserListener.onBrowserCrashed(7, view.getUrl());
                }
                if (owner.fragment.isAdded()) {
                    owner.recreateWebView();
                } else {
                    owner.onDismiss();
                }
            }
            return handled;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            hostClient.onProgressChanged(view, newProgress);
            if (forwardEvents && listener != null) {
                listener.onProgressChanged(view, newProgress);
            }
        }

        /**
         * False lets the WebView load the URL itself. Only the listener, and only when forwarding
         * is on, can take over navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return forwardEvents && listener != null
                    && listener.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Turns view-model requests and NavigatorCallbacks calls into loads, scripts, cookies and
     * capture on the owner's web view, reaching the owner only through NavigatorHost. After
     * release, loads, scripts and capture do nothing, while cookie calls fall back to the default
     * cookie store.
     */
    public static class Navigator<F extends Fragment> implements NavigatorCallbacks {

        /**
         * Forwards each script posted to the view model's jsLiveData to the page. It is registered
         * with observeForever, so release must remove it.
         */
        private final Observer<String> liveDataObserver = new Observer<String>() {
            @Override
            public void onChanged(String script) {
                sendJs(script);
            }
        };
        private F fragment;
        private UniteViewModel viewModel;
        @Nullable
        private NavigatorHost callbacks;

        public Navigator(F fragment, UniteViewModel viewModel,
                @Nullable NavigatorHost callbacks) {
            this.fragment = fragment;
            this.viewModel = viewModel;
            this.callbacks = callbacks;
        }

        private ZmJsClient getJsClient() {
            if (callbacks != null) {
                return callbacks.getJsClient();
            }
            return null;
        }

        @Nullable
        private ZmSafeWebView getWebView() {
            if (callbacks != null) {
                return callbacks.getCurrentWebView();
            }
            return null;
        }

        @Override
        public String getUrl() {
            ZmSafeWebView webView = getWebView();
            return webView == null ? "" : StringUtils.safeString(webView.getUrl());
        }

        /**
         * Registers lifecycle-bound observers only while the fragment is added and a view model
         * exists. The script observer is registered forever and outlives the fragment until
         * release.
         */
        public void observeViewModel() {
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            if (viewModel == null) {
                return;
            }
            viewModel.reloadLiveData.observe(fragment, new UniteCallback(this, 0));
            viewModel.navigateLiveData.observe(fragment, new UniteCallback(this, 1));
            viewModel.closeLiveData.observe(fragment, new UniteCallback(this, 2));
            observeLiveData();
            viewModel.screenshotLiveData.observe(fragment, new UniteCallback(this, 3));
        }

        public void observeLiveData() {
            if (viewModel != null) {
                viewModel.jsLiveData.observeForever(liveDataObserver);
            }
        }

        /**
         * Removes the forever observer before the view model reference is dropped. With
         * dataReport, cookies are cleared in the store for the current URL, which is read before
         * callbacks is nulled, or in the default store when no host is left.
         */
        public void release(boolean dataReport) {
            if (viewModel != null) {
                viewModel.jsLiveData.removeObserver(liveDataObserver);
            }
            fragment = null;
            viewModel = null;
            if (dataReport) {
                if (callbacks == null) {
                    CookieUtils.Factory.get().clear(false);
                } else {
                    CookieUtils.Factory.get(callbacks.getCurrentUrl()).clear(false);
                }
            }
            callbacks = null;
        }

        /**
         * Any change simply reloads the current page, whatever params holds.
         */
        void onDataChanged(Object params) {
            reload2();
        }

        private void dispatchDomainPolicy(@Nullable DomainPolicy domainPolicy) {
            if (callbacks != null) {
                callbacks.setDomainPolicy(domainPolicy);
            }
        }

        private void dispatchView(@Nullable ZmSafeWebView webView) {
            if (callbacks != null) {
                callbacks.setWebView(webView);
            }
        }

        private void dispatchLocalPage(@Nullable LocalPage localPage) {
            if (callbacks != null) {
                callbacks.loadLocalPage(localPage);
            }
        }

        @Override
        public void navigate(ZmHybridProtos.NavigateParam navigateParam) {
            Logger2.info("UniteBaseLogic", "navigate");
            String data = navigateParam.getUrl();
            loadUrlWithHeaders(data, navigateParam.getHeaders().getHeadersMap());
        }

        /**
         * The domain policy is set on the owner before loading, so the new page's requests are
         * already filtered.
         */
        @Override
        public void navigateWithDomains(ZmHybridProtos.NavigateParamWithDomains navigateParamWithDomains) {
            Logger2.info("UniteBaseLogic", "navigateWithDomains");
            DomainPolicy domainPolicy = new DomainPolicy(
                    navigateParamWithDomains.getDomainsList(),
                    navigateParamWithDomains.getIsAllowDomains());
            dispatchDomainPolicy(domainPolicy);
            loadUrlWithHeaders(navigateParamWithDomains.getUrl(),
                    navigateParamWithDomains.getHeaders().getHeadersMap());
        }

        /**
         * Wraps the script in a JsMessage and posts it through the JS client. The web view may be
         * null here and is passed on as is. Without a JS client nothing is sent.
         */
        @Override
        public void sendJs(String script) {
            ZmSafeWebView webView = getWebView();
            JsMessage message = new JsMessage.Builder().setData(script).build();
            ZmJsClient jsClient = getJsClient();
            if (jsClient != null) {
                jsClient.postMessage(webView, message);
            }
        }

        /**
         * Skipped when a reused web view is already loaded. The web view is set on the owner again
         * before loading, and the header overload is used only when headers are present.
         */
        private void loadUrlWithHeaders(@NonNull String url,
                @NonNull Map<String, String> headers) {
            if (callbacks != null && callbacks.getLifecycle().isReusedWebViewReady()) {
                return;
            }
            ZmSafeWebView webView = getWebView();
            if (webView != null) {
                dispatchView(webView);
                if (headers.isEmpty()) {
                    webView.loadUrl(url);
                } else {
                    webView.loadUrl(url, headers);
                }
            }
        }

        @Override
        public void reload2() {
            ZmSafeWebView webView = getWebView();
            if (webView != null) {
                webView.reload();
            }
        }

        /**
         * host is the page URL from getUrl, or empty when there is no web view. The cookie store
         * is picked by the owner's current URL, or the default store is used after release.
         */
        @Override
        public void addCookie(String url, String value, String domain) {
            String host = getUrl();
            if (callbacks == null) {
                CookieUtils.Factory.get().addCookie(host, url, value, domain);
            } else {
                CookieUtils.Factory.get(callbacks.getCurrentUrl()).addCookie(host, url, value, domain);
            }
        }

        /**
         * Uses the same store choice as addCookie, passing the path, secure-only and http-only
         * flags through.
         */
        @Override
        public void addCookieFull(String name, String value, String domain, String path,
                boolean onlySsl,
                boolean httpOnly) {
            String host = getUrl();
            if (callbacks == null) {
                CookieUtils.Factory.get()
                        .addCookieFull(host, name, value, domain, path, onlySsl,
                                httpOnly);
            } else {
                CookieUtils.Factory.get(callbacks.getCurrentUrl())
                        .addCookieFull(host, name, value, domain, path, onlySsl,
                                httpOnly);
            }
        }

        @Override
        public void removeCookies() {
            if (callbacks == null) {
                CookieUtils.Factory.get().removeCookies(getUrl());
            } else {
                CookieUtils.Factory.get(callbacks.getCurrentUrl()).removeCookies(getUrl());
            }
        }

        /**
         * Builds an offline app from the local path under a fixed app folder in the current
         * activity, and loads it. This needs a live fragment with an activity. On success the
         * domain policy is set before the local page is loaded through the host; a null load only
         * logs an error.
         */
        @Override
        public void loadLocalPath(ZmHybridProtos.LocalPathInfo localPathInfo) {
            if (fragment == null) {
                return;
            }
            FragmentActivity currentActivity = fragment.getActivity();

            if (currentActivity == null) {
                return;
            }
            OfflineApp offlineApp = new OfflineAppBuilder(localPathInfo.getFilePath(),
                    localPathInfo.getIndexFile())
                    .replaceOld(localPathInfo.getReplaceOld())
                    .zip(localPathInfo.getIsZip())
                    .localDomain(localPathInfo.getLocalDomain())
                    .homePath(localPathInfo.getHomePath())
                    .attach(currentActivity, "zoom_unite_offline_apps")
                    .build()
                    .load(null, currentActivity, localPathInfo.getFilePath());

            if (offlineApp != null) {
                DomainPolicy domainPolicy = new DomainPolicy(localPathInfo.getDomainsList(),
                        localPathInfo.getIsAllowDomains());
                dispatchDomainPolicy(domainPolicy);
                dispatchLocalPage(new LocalPage(offlineApp, localPathInfo.getFilePath()));
            } else {
                Logger2.error(LOG_TAG, "offline load local path failed");
            }
        }

        /**
         * Does nothing until a screenshot helper exists; the getter may create one on its first
         * call.
         */
        @Override
        public void startCapture(int fps, long width, long height) {
            if (callbacks != null && callbacks.getScreenshotHelper() != null) {
                callbacks.getScreenshotHelper().startCapture(fps, width, height);
            }
        }

        @Override
        public void stopCapture() {
            if (callbacks != null && callbacks.getScreenshotHelper() != null) {
                callbacks.getScreenshotHelper().stopCapture();
            }
        }

        /**
         * Always returns an empty header set.
         */
        @Override
        public ZmHybridProtos.HttpsHeaders getHttpsHeaders() {
            return ZmHybridProtos.HttpsHeaders.newBuilder().build();
        }

        /**
         * getWebView returns null after release or before a web view exists, and in that case the
         * color is dropped.
         */
        @Override
        public void setBackground(int color) {
            View view = getWebView();
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }

        @Override
        public void showErrorPage(ZmHybridProtos.ShowErrorPageParam params) {
            if (callbacks != null) {
                callbacks.getLifecycle().showErrorPage(params);
            }
        }

        @Override
        public void onEnabledChanged(boolean enable) {

        }

        @Override
        public void onEvent(String source, String type, boolean viaUserGesture) {

        }

        @Override
        public void onPermissionsResult(String[] results) {

        }

        @Override
        public void onCookieSaved(String name, String url, String value) {

        }
    }

    /**
     * Captures the layout in a loop and hands each frame, shrunk to fit the requested size, to the
     * wrapper's browser listener. Only one capture runs at a time, because startCapture stops the
     * previous one first.
     */
    public static class ScreenshotHelper {

        protected final UniteBaseLogic<?> owner;
        /**
         * Base interval in milliseconds, divided by fps.
         */
        private final int defaultIntervalMs = 1000;
        private ZmShotLayout layout;
        private ScreenShotInst screenInst;
        /**
         * Size of the running capture, reset to zero by stopCapture.
         */
        private long lastWidth = 0;
        private long lastHeight = 0;

        public ScreenshotHelper(UniteBaseLogic<?> owner, ZmShotLayout layout) {
            this.owner = owner;
            this.layout = layout;
        }

        public void setLayout(ZmShotLayout layout) {
            this.layout = layout;
        }

        /**
         * The interval is 1000 / fps in integer math: fps 30 gives 33 ms, fps above 1000 gives 0,
         * and fps 0 throws ArithmeticException. The layout must be set, because its context is
         * used to attach.
         */
        public void startCapture(int fps, long width, long height) {
            stopCapture();
            this.lastWidth = width;
            this.lastHeight = height;
            screenInst = new ScreenShotInst(layout);
            ScreenShotParams.Builder paramsBuilder = new ScreenShotParams.Builder();
            paramsBuilder.setIntervalMs((long) (defaultIntervalMs / fps));
            screenInst.setParams(paramsBuilder);
            screenInst.attach(layout.getContext(), layout);
            layout.setShotInst(screenInst);

            screenInst.start(shotFrame -> {
                onFrameCaptured(width, height, shotFrame);
            }, ShotType.LOOP, true);
        }

        /**
         * The frame stays locked while it is read and scaled, then it is unlocked and released. A
         * scaled copy is recycled right after the listener returns, so a listener must copy any
         * bitmap it keeps.
         */
        private void onFrameCaptured(long width, long height, ShotResult shotFrame) {
            Logger2.info(LOG_TAG, "getWebViewBitmap:: get bitmap!");
            if (shotFrame == null || shotFrame.getBitmap() == null || shotFrame.getBitmap().isRecycled()) {
                return;
            }
            shotFrame.setLocked(true);
            long sw = shotFrame.getBitmap().getWidth();
            long sh = shotFrame.getBitmap().getHeight();
            Bitmap bitmap = shotFrame.getBitmap();
            if (sw > width || sh > height) {
                // scale down to fit inside width x height, keeping the aspect ratio
                double xScale = (sw * 1.0) / width;
                double yScale = (1.0 * sh) / height;
                // The larger ratio decides. A 2000x1000 frame into 1000x1000 has xScale 2 and
                // yScale 1, giving 1000x500. An 800x1600 frame into 1000x800 has xScale 0.8 and
                // yScale 2, giving 400x800. Frames already within both bounds are passed on
                // unscaled.
                long dstWidth = sw > width && xScale >= yScale ? width : (long) (sw / yScale);
                long dstHeight = sh <= height || !(yScale >= xScale) ? (long) (sh / xScale) : height;

                bitmap = Bitmap.createScaledBitmap(shotFrame.getBitmap(), (int) dstWidth, (int) dstHeight, true);
            }

            BrowserListener listener = owner.webView.getBrowserListener();
            if (listener != null) {
                listener.onCaptureOneFrameImage(bitmap);
            }

            shotFrame.setLocked(false);
            if (bitmap != shotFrame.getBitmap() && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            shotFrame.release();
        }

        /**
         * When no capture runs, nothing is stopped, but the stored size is still reset.
         */
        public void stopCapture() {
            if (screenInst != null) {
                screenInst.stop(true);
                screenInst.release(true);
                screenInst = null;
            }
            lastWidth = 0;
            lastHeight = 0;
        }
    }

    /**
     * Builds download paths from the download root, then the owner's current URL as a folder, then
     * a download folder.
     */
    public static class DownloadPathProvider implements PathProvider {

        protected final IUniteLogic owner;

        public DownloadPathProvider(IUniteLogic owner) {
            this.owner = owner;
        }

        /**
         * Empty when the download root is null or empty. Otherwise the result is root, separator,
         * current URL, separator, download.
         */
        @Override
        public String getDefaultDownloadPath() {
            Context mContext = WebViewHelper.getContext();
            String x = FileUtils.getDownloadRoot(mContext, true, true);
            if (x == null || "".equals(x)) {
                return "";
            }
            return StringBuilderHelper.create(x).append(File.separator)
                    .append(owner.getCurrentUrl()).append(File.separator)
                    .append("download")
                    .toString();
        }


        /**
         * Returns the absolute path of fileName inside the download folder only when that file
         * exists; otherwise it returns empty.
         */
        @Override
        public String getTranslateFullPath(String fileName) {
            String basePath = getDefaultDownloadPath();
            if ("".equals(basePath)) {
                return "";
            }
            File outputFile = new File(basePath, fileName);
            if (outputFile.exists()) {
                return outputFile.getAbsolutePath();
            }
            return "";
        }
    }

    /**
     * Pairs a loaded offline app with the path that loadPage attaches its loader to.
     */
    public static class LocalPage {

        private final OfflineApp page;
        private final String path;

        public LocalPage(OfflineApp page, String path) {
            this.page = page;
            this.path = path;
        }

        public OfflineApp getPage() {
            return page;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * The only link from a Navigator back to its logic; release sets it to null.
     */
    public interface NavigatorHost {

        void setWebView(ZmSafeWebView webView);

        void setDomainPolicy(DomainPolicy domainPolicy);

        void loadLocalPage(LocalPage localPage);

        ZmJsClient getJsClient();

        ScreenshotHelper getScreenshotHelper();

        ZmSafeWebView getCurrentWebView();

        LifecycleHelper getLifecycle();

        String getCurrentUrl();
    }

    /**
     * Writes the module type and instance name into the caller's bundle, under the keys that
     * initWebView reads from the fragment arguments.
     */
    public static class ArgsBuilder  {
        public static final String KEY_MODULE_TYPE = "module_type";
        public static final String KEY_INST_NAME = "inst_name";

        private final Bundle bundle;

        public ArgsBuilder(Bundle bundle,int moduleType, String instName) {
            this.bundle = bundle;
            bundle.putInt(KEY_MODULE_TYPE,moduleType);
            bundle.putString(KEY_INST_NAME,instName);
        }

        public Bundle getBundle() {
            return bundle;
        }
    }

}
