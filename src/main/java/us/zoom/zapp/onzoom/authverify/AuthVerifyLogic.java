/*
 * Shows a web page inside a fragment for a guest login and verification flow. createView builds a
 * title bar, a ZECommonWebView, a disabled pull-to-refresh and a JS client that routes page calls
 * to AuthVerifyViewModel, then subscribes to view models, registers fragment results and loads any
 * URL from the arguments. Results from the parent fragment manager switch the page to a guest
 * login URL fetched from IMainService, and loadUrl sends each URL with client headers. Several
 * observers share popOrFinish, which posts "key_on_back" once the UI has been updated and
 * otherwise finishes the activity. The flags mUiUpdated and mHasTitleBar decide how leaving and
 * title bars behave.
 */
package us.zoom.zapp.onzoom.authverify;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import us.zoom.hybrid.cookie.CookieWatcher;
import us.zoom.hybrid.cookie.RealCookie;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.data.model.ZmLoginCustomiedModel;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.AuthVerifyViewModel;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.FragmentLifecycle;
import us.zoom.proguard.JsHandler;
import us.zoom.proguard.JsResponse;
import us.zoom.proguard.JsSinker;
import us.zoom.proguard.KeyboardUtils;
import us.zoom.proguard.LanguageUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.WebEventListener;
import us.zoom.videomeetings.R;
import us.zoom.zapp.onzoom.common.ZECommonWebView;
import us.zoom.zapp.onzoom.common.ZEJsApiRegister;
import us.zoom.zapp.onzoom.titlebar.AbsOnZoomTitleBar;
import us.zoom.zapp.onzoom.titlebar.JoinViaEmailTitleBar;
import us.zoom.zapp.onzoom.titlebar.VerificationTitleBar;

public final class AuthVerifyLogic implements FragmentLifecycle, WebEventListener {
    private static final String TAG = "ZEEntryUILogic";

    public static final String URL_KEY = "url";

    /**
     * Defaults to true so the first title bar in createView is attached. Only a
     * "key_update_ui_load_url" result can turn it off; after that, attachTitleBar empties the
     * container instead.
     */
    private boolean mHasTitleBar = true;

    // 页面的 ui 是否更新为新的了
    private boolean mUiUpdated = false;
    @NonNull
    private final Fragment mFragment;
    @Nullable
    private FrameLayout mTitleBarContainer;
    @Nullable
    private ProgressBar mProgressBar;
    @Nullable
    private ZmJsClient mJsClient;
    @Nullable
    private AbsOnZoomTitleBar mTitleBar;
    @Nullable
    private ZECommonWebView mWebView;
    @Nullable
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * One listener serves both result keys registered in registerFragmentListeners and dispatches
     * them through handleFragmentResult.
     */
    private final FragmentResultListener mResultListener = new FragmentResultListener() {
        @Override
        public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
            handleFragmentResult(requestKey, result);
        }
    };

    public AuthVerifyLogic(@NonNull Fragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * Once mUiUpdated is true (set by a "key_update_ui_load_url" result), the keyboard is hidden
     * and an empty "key_on_back" result is posted to the parent manager, but only while the
     * fragment is added. Before that, the hosting activity is finished if there is one.
     */
    private void popOrFinish() {
        if(mUiUpdated) {
            KeyboardUtils.hideKeyboard(mFragment.getContext(), mFragment.getView(),0);
            // 如果已经添加到了。
            if (mFragment.isAdded()) {
                Bundle bundle = new Bundle();
                mFragment.getParentFragmentManager().setFragmentResult("key_on_back", bundle);
            }
        } else {
            FragmentActivity activity = mFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void observeViewModels(){
        // Scoped to the fragment, so the AuthVerifyViewModel here is the same instance createView
        // hands to RealJsSinker, and JS calls handled there reach these observers.
        ViewModelProvider viewModelProvider = new ViewModelProvider(mFragment);
        VerificationTitleBar.VerificationViewModel verificationViewModel =
                viewModelProvider.get(VerificationTitleBar.VerificationViewModel.class);
        verificationViewModel.getResultLiveData().observe(mFragment, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                // Each verification result steps the web view back one history entry; with no
                // history nothing happens.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        final AuthVerifyViewModel viewModel = viewModelProvider.get(AuthVerifyViewModel.class);
        viewModel.getSignInPageLiveData().observe(mFragment, new Observer<ZmLoginCustomiedModel.SignInPageInfo>() {
            @Override
            public void onChanged(ZmLoginCustomiedModel.SignInPageInfo info) {
                IMainService iMainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                if (iMainService != null) {
                    iMainService.sinkJumpToClientSignInPage(info);
                }
                // popOrFinish runs whether or not IMainService was found to perform the sign-in
                // jump.
                popOrFinish();
            }
        });
        viewModel.getTitleBarTypeLiveData().observe(mFragment, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                if (mTitleBarContainer != null) {
                    AbsOnZoomTitleBar absOnZoomTitleBar = null;
                    // Only the exact strings "Join via Email" and "Verification" choose a bar. Any
                    // other type, or null, leaves the current bar in place.
                    if ("Join via Email".equals(type)) {
                        absOnZoomTitleBar = new JoinViaEmailTitleBar();
                    } else if ("Verification".equals(type)) {
                        absOnZoomTitleBar = new VerificationTitleBar();
                    }
                    if (absOnZoomTitleBar != null) {
                        // attachTitleBar still honours mHasTitleBar, so once that is false these
                        // types only clear the container.
                        attachTitleBar(mTitleBarContainer, absOnZoomTitleBar);
                    }
                }
            }
        });
        viewModel.getRefreshLiveData().observe(mFragment, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                // A refresh signal leaves the screen through popOrFinish rather than reloading the
                // page.
                popOrFinish();
            }
        });
    }

    private void registerFragmentListeners(){
        // Registered on the parent manager with mFragment as lifecycle owner, the same manager
        // popOrFinish posts "key_on_back" to.
        FragmentManager fragmentManager = mFragment.getParentFragmentManager();
        fragmentManager.setFragmentResultListener("key_update_ui_load_url", mFragment, mResultListener);
        fragmentManager.setFragmentResultListener("key_get_ze_config_for_domain", mFragment, mResultListener);
    }

    private void loadUrlFromArguments(){
        Bundle arguments = mFragment.getArguments();
        String url = null;
        if(arguments != null) {
            url = arguments.getString(URL_KEY);
        }
        // With no arguments or an empty "url" value nothing is loaded and the progress bar keeps
        // the visibility the layout gave it.
        if (!StringUtils.isEmpty(url)) {
            if(mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            loadUrl(url);
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View ret = layoutInflater.inflate(R.layout.zm_fragment_ze_common_layout, viewGroup, false);
        ret.setBackgroundColor(mFragment.getResources().getColor(R.color.zm_white));
        mProgressBar = ret.findViewById(R.id.zm_ze_store_progress);
        mTitleBarContainer = ret.findViewById(R.id.zapp_common_title_bar);
        mRefreshLayout = ret.findViewById(R.id.zm_ze_refresh_layout);
        if(mTitleBarContainer != null) {
            // Attached while mHasTitleBar is still true, so a default bar appears whenever the
            // container exists in the layout.
            attachTitleBar(mTitleBarContainer, new JoinViaEmailTitleBar());
        }

        FragmentActivity activity = mFragment.getActivity();
        // Phones are locked to portrait; tablets keep their current orientation.
        if(activity != null && !ZmDeviceUtils.isTabletNew(activity)){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        FrameLayout content = ret.findViewById(R.id.ze_common_webview_container);
        // If the container is missing or web view creation fails, mWebView stays null and every
        // later loadUrl returns without loading.
        if(content != null){
            initWebView(content);
        }

        if(mRefreshLayout != null) {
            // Pull-to-refresh starts disabled, so the listener below runs only if something
            // enables it. When it does run, it stops the spinner and reloads only when a URL has
            // already been loaded.
            mRefreshLayout.setEnabled(false);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // 取消加载动画
                    mRefreshLayout.setRefreshing(false);
                    if (mWebView != null && !StringUtils.isEmpty(mWebView.getUrl())) {
                        mWebView.reload();
                    }
                }
            });
        }

        // Built before loadUrlFromArguments because loadUrlWithHeaders installs mJsClient on the
        // web view at each load.
        mJsClient = new ZmJsClient.Builder()
                .setJsSinker(new RealJsSinker((JsHandler) new ViewModelProvider(mFragment).get(AuthVerifyViewModel.class)))
                .setFragment(mFragment)
                .setEnabled(false)
                .build();

        // Observers and result listeners are registered before the first load and after the title
        // bar container is found, since their handlers use it.
        observeViewModels();
        registerFragmentListeners();
        loadUrlFromArguments();
        return ret;
    }

    @Override
    public void onDestroy() {
        // 清理 cookie watcher
        CookieWatcher watcher = CookieWatcher.getInstance();
        // Called from the host fragment's onDestroyView; it sets the listener to null on the
        // instance from CookieWatcher.getInstance.
        watcher.setListener((RealCookie.Listener) null);
    }

    /**
     * Returns true on every path, so the web view never navigates to a followed link itself. The
     * link goes to ExternalLinkUtils.openUrl when an activity exists and is dropped otherwise.
     * Open failures are only logged.
     */
    @Override
    public boolean shouldOverrideUrl(@NonNull WebView webView, @NonNull String url) {
        FragmentActivity activity = mFragment.getActivity();
        if(activity == null) {
            return true;
        }
        try {
            // 通过浏览器打开
            ExternalLinkUtils.openUrl(activity, url);
        } catch (Exception e) {
            Logger2.error(TAG, "uri parse error:" + e);
        }
        return true;
    }

    private void handleFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        switch (requestKey) {
            case "key_update_ui_load_url":
                // Set before the early returns, so even with no web view or an already loaded
                // page, leaving afterwards posts "key_on_back" instead of finishing.
                mUiUpdated = true;
                // A missing "key_has_title_bar" counts as true; any bar already shown is removed
                // on the next line either way.
                mHasTitleBar = result.getBoolean("key_has_title_bar", true);
                if (mTitleBarContainer != null) {
                    mTitleBarContainer.removeAllViews();
                }
                if (mWebView == null) {
                    return;
                }
                // A web view that already has a URL keeps its page, and no guest URL is requested.
                if (!StringUtils.isEmpty(mWebView.getUrl())) {
                    // 说明已经加载过 url
                    return;
                }

                // 先加载 ui 设置
                Context context = mFragment.getContext();
                if (mProgressBar != null && context != null) {
                    Resources resources = context.getResources();
                    mProgressBar.setProgressDrawable(
                            resources.getDrawable(
                                    R.drawable.zm_progress_bar_drawable_blue_gray,
                                    null
                            )
                    );
                    // The bar is made 2dp tall and rounded to whole pixels: density 3.0 gives
                    // (int)(6.0 + 0.5) = 6 px, and density 1.5 gives (int)(3.0 + 0.5) = 3 px.
                    float density = resources.getDisplayMetrics().density;
                    mProgressBar.setLayoutParams(
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    (int)(2.0F * density + 0.5F)));
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                // Requests the guest URL with login enabled.
                loadGuestUrl(true);

                break;
            case "key_get_ze_config_for_domain":
                // Unlike the update key, this path has no already-loaded check, so the
                // login-disabled guest URL replaces whatever page is shown.
                loadGuestUrl(false);
                break;
            default:
                // nothing
                break;
        }
    }

    /**
     * 加载 guest 地址
     */
    private void loadGuestUrl(boolean loginEnabled) {
        // Nothing loads when IMainService is missing or returns an empty URL; loginEnabled is
        // passed straight through to the service.
        IMainService iMainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        if (iMainService == null) {
            return;
        }
        String url = iMainService.sinkZEGetZEGuestLoginUrl(loginEnabled);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        loadUrl(url);
    }

    private void attachTitleBar(@NonNull FrameLayout container, @NonNull AbsOnZoomTitleBar titleBar) {
        // With title bars switched off, the requested bar is discarded, the previous one is
        // cleared but still referenced, and the container is emptied.
        if (!mHasTitleBar) {
            if (mTitleBar != null) {
                mTitleBar.clear();
            }
            container.removeAllViews();

            return;
        }
        mTitleBar = titleBar;
        final View view = mTitleBar.bindFragment(mFragment).createView();
        // mTitleBar is already replaced here, so a null view leaves the old bar's view in the
        // container while the new bar is kept as current.
        if (view == null) {
            return;
        }
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // setup runs only after the view is in the container; then focus is requested upward.
        mTitleBar.setup();
        container.requestFocus(View.FOCUS_UP);
    }

    private void initWebView(@NonNull FrameLayout container) {
        try {
            // A creation failure shows a generic error toast and leaves mWebView null.
            mWebView = new ZECommonWebView(new MutableContextWrapper(container.getContext()));
        } catch (Exception e) {
            // 初始化 webview 异常
            ToastUtils.show(R.string.zm_alert_unknown_error, 1);
            return;
        }
        mWebView.init();

        container.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mWebView, params);

        FragmentActivity activity = mFragment.getActivity();
        if(activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // The observer follows the activity's lifecycle, not the fragment's.
            lifecycle.addObserver(new ZmSafeWebView.ActivityLifecycleEventObserver(mWebView));
        }
    }

    private void loadUrl(String url) {
        if(mWebView == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        final Context context = mFragment.getContext();
        // Stays empty when there is no context or the package lookup fails; the failure is
        // reported, not thrown.
        String version = "";
        if (context != null) {
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ErrorLogger.report(e.toString());
            }
        }
        IMainService iMainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        // Without IMainService, the token, CID and DID headers are sent as empty strings.
        String guestToken = iMainService != null ? iMainService.sinkZEGetOtpGuestAccessToken() : "";
        map.put("x-guest-access-token", guestToken);
        map.put("clientVersion", version);
        map.put("deviceOs", "android");
        map.put("deviceType", ZmDeviceUtils.isTabletNew() ? "tablet" : "phone");
        map.put("timezone", TimeZone.getDefault().getID());
        map.put("globalLang", LanguageUtils.getLanguage());
        String cid = iMainService == null ? "" : iMainService.getCid();
        map.put("ZM-CID", cid);
        String did = iMainService == null ? "" : iMainService.getDid();
        map.put("ZM-DID", did);
        // The value is whatever String.valueOf produces for the id collection returned by
        // getAllIds.
        map.put("clientActionOptions", String.valueOf(ZEJsApiRegister.getAllIds()));

        FragmentActivity activity = mFragment.getActivity();
        if (activity != null && AccessibilityUtils.isVoiceOverRunning(activity)) {
            // Added only while voice over is running; otherwise the header is absent rather than
            // "0".
            map.put("voice_over_is_running", "1");
        }

        loadUrlWithHeaders(mWebView, url, map);
    }

    private void loadUrlWithHeaders(@NonNull ZmSafeWebView webView, String url,
                                    @Nullable Map<String, String> headers) {
        // The JS client and this listener are installed on every load, so they are in place before
        // the page starts.
        webView.getBuilderParams().setJsClient(mJsClient);
        webView.getBuilderParams().setWebEventListener(this);
        webView.loadUrl(url, headers);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (mProgressBar != null) {
            // The progress value from the web view is passed through unchanged.
            mProgressBar.setProgress(i);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onRenderProcessGone(@NonNull WebView webView, @NonNull RenderProcessGoneDetail renderProcessGoneDetail) {
        // 直接返回
        popOrFinish();
        // After popOrFinish has left the screen, true reports the lost render process as handled.
        return true;
    }

    /**
     * Passes JS calls from the web page to a JsHandler, which createView supplies as the
     * fragment's AuthVerifyViewModel.
     */
    public static class RealJsSinker implements JsSinker {
        private static final String TAG = "RealJsSinker";
        private final JsHandler mJsHandler;

        public RealJsSinker(JsHandler jsHandler) {
            mJsHandler = jsHandler;
        }

        @Nullable
        @Override
        public JsResponse sinkJs(@NonNull ZmJsRequest request) {
            Logger2.info(TAG, "sinkJs ");
            String curUrl = request.getCurUrl();
            String jsMethodName = request.getJsMethodName();
            String jsCallMsg = request.getJsCallMsg();
            // Method name, current URL and message must all be non-null; otherwise a code 0
            // response is returned without calling the handler. Only the message is passed on to
            // the handler.
            if (jsMethodName == null || curUrl == null || jsCallMsg == null) {
                Logger2.info(TAG, "curUrl or jsCallMsg is null");
                return new JsResponse.Builder().setCode(0).build();
            }
            return mJsHandler.handleJs(jsCallMsg);
        }
    }
}
