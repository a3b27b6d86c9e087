/*
 * Drives a fragment's web page screen. onCreateView inflates the layout, builds the title bar and
 * web view, creates a JS client whose sinker forwards page calls to the fragment-scoped
 * ZEJsApiViewModel, and registers observers. Loading always goes through loadWhenZakValid. With a
 * valid digital-signage ZAK it loads the URL from the fragment arguments with query parameters.
 * Otherwise it arms a 10-second timeout, which a refresh result from ZakRefreshViewModel cancels
 * before loading. onCreateView must run before any load, and onDestroyView unregisters the refresh
 * listener, cancels the timeout and releases the web view.
 */
package us.zoom.zapp.onzoom.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.hybrid.cookie.RealCookie;
import us.zoom.hybrid.cookie.HybridCookieManager;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.AuthRefreshManager;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.FragmentUILogic;
import us.zoom.proguard.JsCallHandler;
import us.zoom.proguard.JsClientBuilder;
import us.zoom.proguard.JsMessage;
import us.zoom.proguard.JsCallResult;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.BackPressedListener;
import us.zoom.proguard.PermissionDialogHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebViewIdObserver;
import us.zoom.proguard.ZEJsApiViewModel;
import us.zoom.videomeetings.R;
import us.zoom.zapp.onzoom.OnZoomViewModel;
import us.zoom.zapp.onzoom.common.ZECommonWebView;
import us.zoom.zapp.onzoom.common.ZEJsApiRegister;
import us.zoom.zapp.onzoom.titlebar.AbsOnZoomTitleBar;
import us.zoom.zapp.onzoom.titlebar.AicTitleBar;

public final class EntryLogic implements FragmentUILogic, WebEventListener, BackPressedListener {
    private static final String TAG = "ZEEntryUILogic";
    /**
     * Delay in milliseconds before onLoadTimeout fires when no refreshed ZAK arrives: 10000 ms is
     * 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final Fragment fragment;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    /**
     * Kept as one Runnable instance because removeCallbacks only cancels posts of the same object
     * that postDelayed received.
     */
    private final Runnable refreshRunnable = this::onLoadTimeout;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Null until setupWebView succeeds and again after destroyWebView, so every user checks it
     * first.
     */
    private ZECommonWebView webView;
    private ZmJsClient jsClient;

    private AicTitleBar titleBar;


    public EntryLogic(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * If constructing the web view throws, a toast is shown and webView stays null, so page loads
     * are skipped and registerObservers stops before its web-view-bound observers.
     */
    private void setupWebView(@NonNull FrameLayout webContainer) {
        try {
            webView = new ZECommonWebView(webContainer.getContext());
        } catch (Exception e) {
            ToastUtils.show(R.string.zm_alert_unknown_error, 1);
            return;
        }
        webView.initWebView();
        // Clears whatever the container already held so only the new web view fills it.
        webContainer.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, lp);
    }

    /**
     * Runs when no refreshed ZAK arrived within TIMEOUT_MS. The page is not loaded; only the title
     * bar chevron is updated and a timeout toast is shown.
     */
    private void onLoadTimeout() {
        if (titleBar != null) {
            titleBar.performAction(AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
        }
        ToastUtils.show(R.string.zm_ft_error_url_timeout, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_ze_common_layout, container, false);
        view.setBackgroundColor(fragment.getResources().getColor(R.color.zm_white));
        progressBar = view.findViewById(R.id.zm_ze_store_progress);
        // Starts visible and is hidden by onPageFinished.
        progressBar.setVisibility(View.VISIBLE);
        refreshLayout = view.findViewById(R.id.zm_ze_refresh_layout);
        FrameLayout webContainer = view.findViewById(R.id.ze_common_webview_container);
        FrameLayout titleContainer = view.findViewById(R.id.zapp_common_title_bar);

        if (titleContainer != null) setupTitleBar(titleContainer);
        if (webContainer != null) setupWebView(webContainer);

        if (refreshLayout != null) {
            // Pull-to-refresh starts disabled. When the listener does run, it stops the spinner at
            // once and reloads only a page that already has a URL.
            refreshLayout.setEnabled(false);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshLayout.setRefreshing(false);
                    if (webView != null && !StringUtils.isEmpty(webView.getUrl())) {
                        webView.reload();
                    }
                }
            });
        }
        // The sinker wraps the same fragment-scoped ZEJsApiViewModel instance that
        // registerObservers listens to, so calls from the page and reload events share one view
        // model.
        ZmJsClient jsClient2 = JsClientBuilder.create()
                .setJsSinker(new JsSinker((JsCallHandler) new ViewModelProvider(fragment).get(ZEJsApiViewModel.class)))
                .setFragment(fragment)
                .build();
        jsClient = jsClient2;

        // Must follow setupWebView, because the reload observer filters by the web view's id.
        registerObservers();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Fetches the same fragment-scoped ZakRefreshViewModel registered in registerObservers, so
        // the listener removed is the one that was added.
        AuthRefreshManager.AuthRefreshManagerHolder.a().removeListener(
                new ViewModelProvider(fragment).get(ZakRefreshViewModel.class)
        );
        // Cancels a pending timeout so it cannot fire after the view is gone.
        handler.removeCallbacks(refreshRunnable);
        setStatusBarRendered(true);
        destroyWebView();
        // Clears the cookie callback on the shared HybridCookieManager instance.
        HybridCookieManager.getInstance().setCookieCallback((RealCookie.Callback) null);
        if (titleBar != null) {
            titleBar.clear();
        }
    }

    /**
     * Called from lazy loading, from the OnZoomViewModel event and from the page's reload request.
     * Repeated calls while the ZAK is invalid post the same Runnable again, and removeCallbacks in
     * reloadOnCallback drops every pending copy.
     */
    public void loadWhenZakValid() {
        // make sure the refresh manager exists before checking the ZAK
        AuthRefreshManager.AuthRefreshManagerHolder.a();
        boolean valid = BusinessModuleProvider.getInstance().getZakService().isCurrentDigitalSignageZakValid();
        if (valid) {
            loadPageUrl();
        } else {
            // wait for a refreshed ZAK; report a timeout if none arrives in time
            handler.postDelayed(refreshRunnable, TIMEOUT_MS);
        }
    }

    /**
     * Each ViewModelProvider here uses the fragment as owner, so every get returns the same
     * instance for the fragment's lifetime.
     */
    private void registerObservers() {
        OnZoomViewModel onZoomVm = new ViewModelProvider(fragment).get(OnZoomViewModel.class);
        onZoomVm.getEvent().observe(fragment, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                loadWhenZakValid();
            }
        });

        // Without a web view there is no id to filter by, so the remaining observers, including
        // the ZAK refresh listener, are not registered.
        ZmSafeWebView view = webView;
        if (view == null) {
            return;
        }
        String senderId = view.getWebViewId();
        // Only reload requests carrying this web view's id reach the observer. The requested URL
        // is ignored, and loading is redone through the ZAK check.
        new ViewModelProvider(fragment).get(ZEJsApiViewModel.class).getEventWithType(ZEJsApiRegister.CALL_NATIVE_RELOAD_URL, String.class)
                .observe(fragment, new WebViewIdObserver<>(senderId, new Observer<String>() {

                    @Override
                    public void onChanged(String url) {
                        loadWhenZakValid();
                    }
                }));

        ZEJsApiViewModel vm = new ViewModelProvider(fragment).get(ZEJsApiViewModel.class);

        ZakRefreshViewModel vm1 = new ViewModelProvider(fragment).get(ZakRefreshViewModel.class);
        // Registers the view model as a refresh listener; onDestroyView removes it again.
        AuthRefreshManager.AuthRefreshManagerHolder.a().a(vm1);
        vm1.getFailure().observe(fragment, EntryLogic::logZakRefreshError);
        // A refreshed ZAK cancels the timeout and loads the page.
        vm1.getRefreshResult().observe(fragment, this::reloadOnCallback);
    }

    /**
     * Does nothing when no main service is available. It is called with false on resume, with the
     * hidden state on visibility changes, and with true on destroy.
     */
    private void setStatusBarRendered(boolean rendered) {
        IMainService service = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        if (service != null) {
            service.sinkRenderStatusBar(rendered);
        }
    }

    /**
     * Returns true in every case, so the web view never navigates to a clicked link itself. The
     * URL is handed to ExternalLinkUtils, and a failure is only logged.
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return true;
        }
        try {
            ExternalLinkUtils.openUrl(activity, url);
        } catch (Exception e1) {
            Logger2.error(TAG, "uri parse error:" + e1);
        }
        return true;
    }

    /**
     * Adapts the web client's request to JsCallHandler, which the view model implements.
     */
    public static class JsSinker implements us.zoom.proguard.JsSinker {
        private static final String TAG = "RealJsSinker";

        private final JsCallHandler sender;

        public JsSinker(JsCallHandler sender) {
            this.sender = sender;
        }

        @Override
        public JsCallResult sinkJs(ZmJsRequest request) {
            Logger2.info(TAG, "sinkJs ");
            String jsCallId = request.getJsCallId();
            String curUrl = request.getCurUrl();
            String jsCallMsg = request.getJsCallMsg();
            // A missing id, URL or message yields a result with code 0, and the handler is not
            // called.
            if (curUrl == null || jsCallId == null || jsCallMsg == null) {
                Logger2.info(TAG, "curUrl or jsCallMsg is null");
                return new JsCallResult.Builder().setCode(0).build();
            }
            return sender.handleJsCall(jsCallId, jsCallMsg);
        }
    }

    /**
     * titleBar is assigned before createViewFor. If no view comes back, titleBar stays non-null
     * without setup, and back presses and timeouts still act on it.
     */
    private void setupTitleBar(@NonNull FrameLayout titleContainer) {
        titleBar = new AicTitleBar();
        View view = titleBar.createViewFor(fragment);
        if (view == null) {
            return;
        }
        titleContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        titleBar.setup();
        titleContainer.requestFocus(View.FOCUS_UP);
    }

    /**
     * Builds {"jsCallId":"","returnCode":0,"result":{"notification":...}}. For isHidden true the
     * notification is viewWillDisappear; otherwise it is viewWillAppear. A JSONException is
     * reported through ErrorLogger.
     */
    private void notifyJsViewVisibility(boolean isHidden) {
        JsMessage message = null;
        try {
            JSONObject resultMsg = new JSONObject();
            resultMsg.put("jsCallId", "");
            resultMsg.put("returnCode", 0);

            JSONObject result = new JSONObject();
            result.put("notification", isHidden ? "viewWillDisappear" : "viewWillAppear");
            resultMsg.put("result", result);

            message = new JsMessage.Builder().setData(resultMsg.toString()).build();
        } catch (JSONException e) {
            ErrorLogger.report(e.toString());
        }

        // jsClient is set in onCreateView, so a call before that posts nothing.
        if (jsClient != null) {
            jsClient.postMessage(webView, message);
        }
    }


    @Override
    public void onPause() {
        // Tells the page it is about to disappear.
        notifyJsViewVisibility(true);
    }

    @Override
    public void onResume() {
        // Mirrors onVisibilityChanged(false): status bar flag off, then viewWillAppear to the
        // page.
        setStatusBarRendered(false);
        notifyJsViewVisibility(false);
    }

    private static void logZakRefreshError(Integer errcode) {
        Logger2.error(TAG, "ZAK refresh error:" + errcode);
    }

    /**
     * The refreshed ZAK passed in is not used; loadPageUrl reads the current ZAK from the ZAK
     * service.
     */
    private void reloadOnCallback(String url) {
        handler.removeCallbacks(refreshRunnable);
        loadPageUrl();
    }

    /**
     * The JS client and this listener are attached to the builder params before loadUrl, so they
     * are in place for this load.
     */
    private void loadUrlWithParams(@NonNull ZmSafeWebView webView, String url, Map<String, String> urlParams) {
        webView.getBuilderParams().setJsClient(jsClient);
        webView.getBuilderParams().setWebEventListener(this);
        webView.loadUrl(url, urlParams);
    }

    /**
     * The fragment passes its hidden flag here. For example, true sends viewWillDisappear and
     * passes true to the main service.
     */
    public void onVisibilityChanged(boolean isHidden) {
        setStatusBarRendered(isHidden);
        notifyJsViewVisibility(isHidden);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Same title bar reaction as a load timeout, without a toast, and the callback returns true.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (titleBar != null) {
            titleBar.performAction(AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With no arguments or an empty "url" argument nothing loads. For example, arguments url=U and
     * version=V give parameters clientVersion=V, zak=the current ZAK, deviceOs=android, plus
     * device, time_zone and lang values. voice_over_is_running=1 is added only when a screen
     * reader is on. Bundle.getString returns null for a missing key, so absent arguments become
     * null parameter values.
     */
    private void loadPageUrl() {
        if (webView == null) {
            return;
        }

        Bundle bundle = fragment.getArguments();
        String url = null;
        Map<String, String> urlParams = new HashMap<>();
        if (bundle != null) {
            url = bundle.getString("url");
            urlParams.put("clientVersion", bundle.getString("version"));
            urlParams.put("zak", BusinessModuleProvider.getInstance().getZakService().getDigitalSignageZak());
            urlParams.put("deviceOs", "android");
            urlParams.put("deviceType", bundle.getString("device"));
            urlParams.put("timezone", bundle.getString("time_zone"));
            urlParams.put("globalLang", bundle.getString("lang"));
            urlParams.put("clientActionOptions", String.valueOf(ZEJsApiRegister.getAllIds()));
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && AccessibilityUtils.isScreenReaderEnabled(activity)) {
                urlParams.put("voice_over_is_running", "1");
            }
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        loadUrlWithParams(webView, url, urlParams);
    }

    /**
     * A second call finds webView null and does nothing.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.release();
            webView = null;
        }
    }

    /**
     * Only non-null data with result code -1 and request code 1000 is forwarded. 1000 is the
     * request code that sinkShowQRCode receives below.
     */
    @Override
    public void onActivityResult(int requestCode, int resCode, Intent data) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || data == null) {
            return;
        }
        if (resCode == -1) {
            if (requestCode == 1000) {
                IMainService service = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                if (service != null) {
                    service.sinkHandleZoomEventQRCodeResult(fragment, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantRusults) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // For each permission under request code 2006, a grant result of 0 opens the QR code flow,
        // once per such permission. A non-zero result with no rationale to show opens the
        // permission-denied dialog. grantRusults must have at least as many entries as
        // permissions.
        if (requestCode == 2006) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantRusults[i] == 0) {
                    IMainService service = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                    if (service != null) {
                        service.sinkShowQRCode(fragment, 1000, false, 2006);
                    }
                }
                if (grantRusults[i] != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    PermissionDialogHelper.showPermissionDeniedDialog(activity.getSupportFragmentManager(), permissions[i]);
                }
            }
        }
    }

    /**
     * With a title bar, the back press is consumed and only updates the chevron. Without one,
     * false lets the caller handle it.
     */
    @Override
    public boolean onbackpressed() {
        if (titleBar == null) {
            return false;
        }
        titleBar.performAction(AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
        return true;
    }
}
