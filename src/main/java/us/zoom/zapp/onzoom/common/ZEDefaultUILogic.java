/*
 * Drives a web page screen hosted by a fragment. onCreateView inflates the layout and creates a
 * ZECommonWebView inside its container. It then builds a JS client whose sinker forwards page
 * calls to the fragment-scoped ZEJsApiViewModel, loads the "url" argument with auth and device
 * headers, and registers observers on that view model's events. Those observers close the screen,
 * load another URL, hand sign-in to the main service, or toggle the close button. The class also
 * acts as the web view's event and page listener for progress, link handling, renderer crashes and
 * full-screen video. jsClient must exist before the first load, because loadUrl installs it on the
 * web view.
 */
package us.zoom.zapp.onzoom.common;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import helper.BooleanStringHelper;
import us.zoom.hybrid.cookie.HybridCookieManager;
import us.zoom.hybrid.cookie.RealCookie;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.data.model.ZmLoginCustomiedModel;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.BackPressedListener;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.FragmentUILogic;
import us.zoom.proguard.JsCallHandler;
import us.zoom.proguard.JsCallResult;
import us.zoom.proguard.JsClientBuilder;
import us.zoom.proguard.JsSinker;
import us.zoom.proguard.JumpToSignInMultParamsJsApi;
import us.zoom.proguard.LanguageUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebPageListener;
import us.zoom.proguard.WebViewIdObserver;
import us.zoom.proguard.ZEJsApiViewModel;
import us.zoom.proguard.ZappDelegateHolder;
import us.zoom.videomeetings.R;

public final class ZEDefaultUILogic implements FragmentUILogic, WebEventListener, WebPageListener, View.OnClickListener, BackPressedListener {

    private static final String TAG = "ZEDefaultUILogic";

    /**
     * Host fragment. It supplies arguments, context and activity, is the ViewModel scope, and is
     * the lifecycle owner of every observer.
     */
    private final Fragment fragment;
    private ProgressBar progressBar;
    /**
     * Stays null when the container is missing or construction fails; each user checks for null
     * first.
     */
    private ZECommonWebView webView;
    private ImageView closeButton;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Built once in onCreateView and reattached to the web view on every loadUrl.
     */
    private ZmJsClient jsClient;


    public ZEDefaultUILogic(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDestroyView() {
        // The cookie callback lives on a process-wide singleton, so it is cleared here rather than
        // left pointing at this screen.
        HybridCookieManager.getInstance().setCookieCallback((RealCookie.Callback) null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_fragment_ze_common_layout, container, false);
        rootView.setBackgroundColor(fragment.getResources().getColor(R.color.zm_white));
        progressBar = rootView.findViewById(R.id.zm_ze_store_progress);
        progressBar.setVisibility(View.VISIBLE);

        closeButton = rootView.findViewById(R.id.ze_common_loading_close);

        // The close button starts visible and clickable until the page hides it through
        // setHybridHeader.
        setCloseButtonHidden(false);
        refreshLayout = rootView.findViewById(R.id.zm_ze_refresh_layout);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        FrameLayout webViewContainer = rootView.findViewById(R.id.ze_common_webview_container);
        // Without the container no web view is created, so loadInitialUrl and registerJsHandlers
        // both return early.
        if (webViewContainer != null) {
            initWebView(webViewContainer);
        }

        if (refreshLayout != null) {
            // Pull-to-refresh starts disabled, so the listener below fires only if the layout is
            // enabled later.
            refreshLayout.setEnabled(false);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is stopped at once, and a reload happens only when the view
                    // already has a URL.
                    refreshLayout.setRefreshing(false);
                    if (webView != null && !StringUtils.isEmptyOrNull(webView.getUrl())) {
                        webView.reload();
                    }
                }
            });
        }

        IMainService iMainService = ModuleServiceLoader.getService(IMainService.class);
        // ViewModelProvider with the same owner and class returns the same instance, so the sinker
        // and registerJsHandlers share one ZEJsApiViewModel.
        jsClient = JsClientBuilder.create().setJsSinker(new RealJsSinker(new ViewModelProvider(fragment).get(ZEJsApiViewModel.class)))
                        .setFragment(fragment)
                        .setUserLogin(iMainService != null && iMainService.isUserLogin())
                        .build();
        // Load runs before the observers are registered, and both need webView and jsClient set
        // first.
        loadInitialUrl();
        registerJsHandlers();
        return rootView;
    }

    // Reacts to the JS API calls made by the page shown in this web view.
    private void registerJsHandlers() {
        ZEJsApiViewModel viewModel = new ViewModelProvider(fragment).get(ZEJsApiViewModel.class);
        ZmSafeWebView webView = this.webView;
        if (webView == null) {
            return;
        }
        // Each observer below is wrapped with this web view's id, and all are bound to the
        // fragment's lifecycle.
        String webViewID = webView.getWebViewId();
        viewModel.getEvent(ZEJsApiRegister.CLOSE_WINDOW).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                closeScreen();
            }
        }));

        viewModel.getEventWithType(ZEJsApiRegister.CALL_NATIVE_RELOAD_URL, String.class).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (ZEDefaultUILogic.this.webView != null && !StringUtils.isEmptyOrNull(url)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Headers are rebuilt for each reload, so the login state and screen-reader
                    // state are read fresh.
                    Map<String, String> headers = buildRequestHeaders();
                    // Credentials go only to the initial URL's origin. For example, the same host
                    // over http instead of https fails the check and drops both zak and the guest
                    // token.
                    if (!isSameOriginAsInitialUrl(url)) {
                        headers.remove("zak");
                        headers.remove("x-guest-access-token");
                    }
                    loadUrl(ZEDefaultUILogic.this.webView, url, headers);
                }
            }
        }));


        viewModel.getEventWithType(ZEJsApiRegister.JUMP_TO_SIGN_IN, ZmLoginCustomiedModel.SignInParams.class).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<ZmLoginCustomiedModel.SignInParams>() {
            @Override
            public void onChanged(ZmLoginCustomiedModel.SignInParams loginData) {
                IMainService iMainService = ModuleServiceLoader.getService(IMainService.class);
                if (iMainService != null) {
                    iMainService.sinkJumpToClientSignInPage(loginData);
                }
                // The screen closes after any sign-in request, even when the main service is
                // unavailable.
                closeScreen();
            }
        }));

        viewModel.getEventWithType(ZEJsApiRegister.JUMP_TO_SIGN_IN_MULT_PARAMS, JumpToSignInMultParamsJsApi.Params.class).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<JumpToSignInMultParamsJsApi.Params>() {
            @Override
            public void onChanged(JumpToSignInMultParamsJsApi.Params loginModel) {
                IMainService iMainService = ModuleServiceLoader.getService(IMainService.class);
                if (iMainService != null) {
                    iMainService.sinkJumpToClientSignInPage(loginModel.getSignInParams());
                }
                // A closeFlag of zero keeps the screen open after handing off sign-in.
                if( loginModel.getCloseFlag() != 0){
                    closeScreen();
                }
            }
        }));

        viewModel.getEventWithType(ZEJsApiRegister.CALL_NATIVE_JOIN_ZE_MEETING_MULT_PARAMS, Integer.class).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<Integer>() {
            @Override
            public void onChanged(Integer joinMeetStatus) {
                // A status of zero keeps the screen open; any other value closes it.
                if(joinMeetStatus != 0){
                    closeScreen();
                }
            }
        }));

        viewModel.getEventWithType(ZEJsApiRegister.SET_HYBRID_HEADER, JSONObject.class).observe(fragment, new WebViewIdObserver<>(webViewID, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                // Only the "closeButton" key is read. "hide" hides the button, any other non-empty
                // value shows it, and an empty value is ignored.
                if (jsonObject.has("closeButton")) {
                    try {
                        String closeButtonVisibility = jsonObject.getString("closeButton");
                        if (!StringUtils.isEmptyOrNull(closeButtonVisibility)) {
                            boolean hideCloseButton = "hide".equals(closeButtonVisibility);
                            setCloseButtonHidden(hideCloseButton);
                        }
                    } catch (JSONException e) {
                        ErrorLogger.logException(e);
                    }
                }
            }
        }));
    }

    private void loadInitialUrl() {
        if (webView == null) {
            return;
        }
        Bundle argument = fragment.getArguments();
        // The start page comes from the fragment's "url" argument; with no argument or an empty
        // value nothing loads.
        String url = argument == null ? null : argument.getString("url");
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        loadUrl(webView, url, buildRequestHeaders());
    }

    /**
     * Scheme and host are compared case-insensitively and the port exactly. Uri.getPort gives -1
     * when no port is written, so an explicit 443 and an omitted port count as different origins.
     */
    private boolean isSameOriginAsInitialUrl(String url) {
        Bundle argument = fragment.getArguments();
        String initialUrl = argument == null ? null : argument.getString("url");
        // An empty initial or target URL never counts as same-origin, so the credentials get
        // stripped.
        if (StringUtils.isEmptyOrNull(initialUrl) || StringUtils.isEmptyOrNull(url)) {
            return false;
        }
        Uri base = Uri.parse(initialUrl);
        Uri target = Uri.parse(url);
        String baseScheme = base.getScheme();
        String baseHost = base.getHost();
        return baseScheme != null && baseScheme.equalsIgnoreCase(target.getScheme())
                && baseHost != null && baseHost.equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    // Headers sent with every page load of the web view.
    private Map<String, String> buildRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        Context context = fragment.getContext();
        // Without a context the map is empty: no auth, version or device headers are sent.
        if (context == null) {
            return headers;
        }
        String packageName = context.getPackageName();
        String clientVersion = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // versionName stays empty if the package lookup fails; the error is only logged.
            clientVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.logMessage(e.toString());
        }
        IMainService iMainService = ModuleServiceLoader.getService(IMainService.class);
        // Exactly one credential header is set. A logged-in user sends zak; otherwise the guest
        // token is sent, which is empty when the main service is missing.
        if (iMainService != null && iMainService.isUserLogin()) {
            String zak = BusinessModuleProvider.getInstance().getUserProfile().getDigitalSignageZak();
            headers.put("zak", zak);
        } else {
            String guestToken = iMainService != null ? iMainService.sinkZEGetOtpGuestAccessToken( ) : "";
            headers.put("x-guest-access-token", guestToken);
        }
        String deviceOs = "android";
        String deviceType = ZmDeviceUtils.isTabletNew() ? "tablet" : "phone";
        String timezone = TimeZone.getDefault().getID();
        String globalLang = LanguageUtils.getLanguage();
        String cid = iMainService != null ? iMainService.getCid() : "";
        String did = iMainService != null ? iMainService.getDid() : "";
        headers.put("clientVersion", clientVersion);
        headers.put("deviceOs", deviceOs);
        headers.put("deviceType", deviceType);
        headers.put("timezone", timezone);
        headers.put("globalLang", globalLang);
        headers.put("ZM-CID", cid);
        headers.put("ZM-DID", did);
        // The bitmask is sent as a decimal string; with the eleven current ids it is "2047".
        headers.put("clientActionOptions", String.valueOf(ZEJsApiRegister.getAllIds()));
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null && AccessibilityUtils.isScreenReaderEnabled(fragmentActivity)) {
            // This header is only present when a screen reader is on; it is never sent as "0".
            headers.put("voice_over_is_running", "1");
        }
        return headers;
    }

    private void closeScreen() {
        // A dialog is dismissed allowing state loss, so closing works even after state is saved;
        // otherwise the whole activity is finished.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return ZappDelegateHolder.getInstance().getVideoLoadingProgressView();
    }

    // Every link is handed to the external handler instead of loading in this web view.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            // Every path returns true, so the web view never navigates by itself. With no activity
            // the link is dropped.
            return true;
        }
        try {
            ExternalLinkUtils.openUrl(activity, url);
        } catch (Exception e) {
            // Failures to open the link are only logged, and the page stays where it is.
            Logger2.error(TAG, BooleanStringHelper.concat("uri parse error:", e));
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    private void initWebView(FrameLayout webViewContainer) {

        try {
            // The view is built on a MutableContextWrapper of the container's context. If
            // construction throws, a toast is shown and webView stays null.
            webView = new ZECommonWebView(new MutableContextWrapper(webViewContainer.getContext()));
        } catch (Exception e) {
            ToastUtils.show(R.string.zm_alert_unknown_error, 1);
            return;
        }

        webView.setupWebView();
        webView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        // Any existing children of the container are removed before the web view is added to fill
        // it.
        webViewContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, layoutParams);
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // The observer ties the web view to the activity's lifecycle, not the fragment's.
            ZmSafeWebView.ActivityLifecycleEventObserver event = new ZmSafeWebView.ActivityLifecycleEventObserver(webView);
            lifecycle.addObserver(event);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // Returning true tells WebView that the renderer loss was handled, so the app is not
        // killed; the screen just closes.
        closeScreen();
        return true;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ZappDelegateHolder.getInstance().showCustomView(activity, view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ZappDelegateHolder.getInstance().hideCustomView(activity);
        }
    }

    /**
     * True hides the button. The click listener and accessibility setup are applied only when it
     * is shown.
     */
    private void setCloseButtonHidden(boolean m) {
        if (closeButton != null) {
            closeButton.setVisibility(m ? View.GONE : View.VISIBLE);
            if (!m) {
                closeButton.setOnClickListener(this);
                AccessibilityUtils.setupAccessibility(closeButton);
            }
        }
    }

    private void loadUrl(ZmSafeWebView webView, String url, Map<String, String> headers) {
        // The client and both listeners are set on the builder params before every load, so later
        // loads carry them too.
        webView.getBuilderParams().setJsClient(jsClient);
        webView.getBuilderParams().setWebEventListener((WebEventListener) this);
        webView.getBuilderParams().setWebPageListener((WebPageListener) this);
        webView.loadUrl(url, headers);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.ze_common_loading_close) {
            closeScreen();
        }
    }

    @Override
    public boolean onbackpressed() {
        // The screen closes only when there is no web view or it cannot go back.
        if (webView != null && webView.canGoBack()) {

        } else {
            closeScreen();
        }
        return true;
    }

    // Forwards JS calls from the page to the JS API view model.
    public static class RealJsSinker implements JsSinker {

        private static final String TAG = "RealJsSinker";
        private final JsCallHandler bridge;

        public RealJsSinker(JsCallHandler bridge) {
            this.bridge = bridge;
        }

        @Override
        public JsCallResult sinkJs(ZmJsRequest jsRequest) {
            Logger2.info(TAG, "sinkJs ");
            String currentUrl = jsRequest.getCurrentUrl();
            String curUrl = jsRequest.getCurUrl();
            String jsCallMsg = jsRequest.getJsCallMsg();
            if (curUrl != null && currentUrl != null && jsCallMsg != null) {
                return bridge.handleJsCall(currentUrl, jsCallMsg);
            } else {
                Logger2.info(TAG, "curUrl or jsCallMsg is null");
                return new JsCallResult.Builder().setCode(0).build();
            }
        }
    }
}
