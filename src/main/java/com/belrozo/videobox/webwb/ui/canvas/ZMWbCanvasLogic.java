/*
 * Drives a whiteboard page hosted in a ZmSafeWebView inside a meeting fragment, from view creation
 * to teardown. onCreateView wires view-model observers, blocks gesture-driven activity finishing
 * and flags the canvas active in WbStateManager; onViewCreated then performs the first, unforced
 * loadWbUrl, and onDestroyView undoes these steps. loadWbUrl asks the JNI manager for the URL and
 * instance id of the current navigation, throttles repeated forced reloads of the same URL, and
 * navigates with extra HTTP headers. The nested web client turns error-page URLs into
 * handleLoadError calls, and the shared ZMWbSaver.INSTANCE, given the host in the constructor,
 * saves exported files.
 */
package com.belrozo.videobox.webwb.ui.canvas;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.util.ZMWbSaver;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import java.util.HashMap;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.proguard.BaseCanvasLogic;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ShareBlockPolicy;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UrlParamUtils;
import us.zoom.proguard.WbCanvasHost;
import us.zoom.proguard.WbCanvasItem;
import us.zoom.proguard.WbCanvasUi;
import us.zoom.proguard.WbDisplayHelper;
import us.zoom.proguard.WbStateManager;
import us.zoom.proguard.WbSubscription;
import us.zoom.proguard.WbUiBase;
import us.zoom.proguard.WbUrlLoader;
import us.zoom.proguard.WbWebClient;
import us.zoom.proguard.WebWbJniProvider;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.unite.logic.BaseLogicGeneric;

public class ZMWbCanvasLogic extends BaseCanvasLogic<WbCanvasHost> {
    private static final String TAG = "ZMWbCanvasLogic";
    /**
     * Kept so that onDestroyView can unsubscribe itemObserver from the view model's item events.
     * It stays null when no view-model provider was available.
     */
    private WbSubscription<Pair<Integer, WbCanvasItem>> exportSubscription;
    /**
     * One second. A forced reload of the URL already loaded is dropped if it comes sooner than
     * this after the last navigation.
     */
    private final long reloadIntervalNanos = 1000000000L;
    /**
     * Set from System.nanoTime after each navigation in loadWbUrl, and compared only on forced
     * reloads of the same URL.
     */
    private long lastLoadNanos = 0;

    public ZMWbCanvasLogic(@NonNull WbCanvasHost host) {
        this(host, new WbCanvasUi(host));
    }

    public ZMWbCanvasLogic(@NonNull WbCanvasHost host, @NonNull WbUiBase ui) {
        super(host, ui);
        // ZMWbSaver is a static singleton: init hands it this host, and onDestroyView releases it.
        ZMWbSaver.INSTANCE.init(host);
    }

    @Override
    public String getLogicName() {
        return "WbCanvas";
    }

    /**
     * 先交给ZMWbSaver处理，未处理的话交给super 处理
     */
    private void handlePermissionResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        boolean shouldReturn = ZMWbSaver.INSTANCE.handlePermissionResult(requestCode, permissions, grantResults);
        if (!shouldReturn) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger2.info(TAG, "onCreateView");

        // The base class creates the view first; the observers, gesture lock, active flag and tip
        // check all run after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        observeViewModel();
        setupActivityLifecycle();
        WbStateManager.setCanvasActive(true);
        showBackClassicTipIfNeeded();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger2.info(TAG, "onRequestPermissionsResult requestCode=" + requestCode);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    public static String getLogTag() {
        return TAG;
    }

    private void setupActivityLifecycle() {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) activity;
            // Set here and cleared again in onDestroyView, so finishing the activity by gesture
            // stays disabled while the canvas view exists.
            zmActivity.disableFinishActivityByGesture(true);
            zmActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // When the activity itself is destroyed, a pending flag left in WbStateManager
                    // is cleared.
                    if (WbStateManager.isPending()) {
                        WbStateManager.setPending(false);
                    }
                }
            });
        }
    }

    private void observeViewModel() {
        ViewModelProvider vmActivity = viewModelProvider;
        if (vmActivity == null) {
            return;
        }
        WebWbViewModel webWbVm = vmActivity.get(WebWbViewModel.class);

        // The export-file observer is tied to the fragment's view lifecycle, whereas the
        // item-event subscription must be removed by hand in onDestroyView.
        exportSubscription = webWbVm.getItemEvents().subscribe(itemObserver);
        webWbVm.getExportFile().observe(fragment.getViewLifecycleOwner(), new Observer<Pair<String, byte[]>>() {
            @Override
            public void onChanged(@Nullable Pair<String, byte[]> pair) {
                // A null pair is reported to the error logger, while a pair with a null name or
                // null data is skipped without a report.
                if (pair == null) {
                    ErrorLogger.report("getExportFile");
                    return;
                }

                String name = pair.first;
                byte[] data = pair.second;
                if (name == null || data == null) {
                    return;
                }
                // getHostFragment and getFragment both return this logic's fragment, so the save
                // is built for and started from the same fragment.
                ZMWbSaver.INSTANCE.save(getHostFragment(ZMWbCanvasLogic.this), data, name, true)
                        .start(getFragment(ZMWbCanvasLogic.this));
            }
        });

        HashMap<ZmConfUICmdType, Observer> map = new HashMap<>();
        map.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                if (flag == null) {
                    return;
                }
                Logger2.info(TAG, "onChanged: " + flag);
                // Only true forces a reload; false and null are ignored. Because this load is
                // forced, the one-second same-URL throttle in loadWbUrl can still drop it.
                if (flag) {
                    loadWbUrl(true);
                }
            }
        });
        // The observers are registered on the conference UI command helper under this fragment's
        // key.
        fragment.getConfUICmdHelper().addObservers(fragment.getActivity(), ExternalLinkUtils.getFragmentKey(fragment), map);
    }

    private boolean isMobileLayout() {
        // The customized meeting UI preference overrides the device check; otherwise every
        // non-tablet counts as mobile.
        if (PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)) {
            return false;
        }
        return !ZmDeviceUtils.isTabletNew();
    }

    private void showBackClassicTipIfNeeded() {
        if (ShareBlockPolicy.isEnabled() && ConfInstanceMgr.getInstance().getTipState().shouldShowTip()) {
            // The flag is cleared before the JNI check, so this attempt uses it up even when the
            // JNI manager is missing or declines the tip.
            ConfInstanceMgr.getInstance().getTipState().setShouldShowTip(false);
            MeetingWebWbJniMgr jniMgr = WebWbJniProvider.getInstance().getJniMgr();
            if (jniMgr == null ) {
                return;
            }
            if (jniMgr.shouldShowBackClassicWBTip()) {
                getCanvasUi().showBackClassicTip();
            }
        }
    }

    private void setInterceptTouchDisallowed(boolean disallowed){
        // Disallowing passes ViewPager.class to the web view and allowing passes null. On mobile
        // layouts, onViewCreated and onDestroyView call this as a pair.
        Class<?> viewPagerClass = disallowed ? ViewPager.class : null;
        ZmSafeWebView webView = webViewHolder.getWebView();
        if (webView != null) {
            webView.setRequestDisallowInterceptTouchEventOfView(viewPagerClass);
        }
    }

    @Override
    public int getWebWbType() {
        return 2;
    }

    /**
     * 显示 load fail UI
     */
    @Override
    public void showLoadFailUI(final String errorType) {
        Logger2.error(getTag(), " showLoadFailUI originUrl=%s,errorType=%s", originUrl, errorType);
        // The retry URL is read once here, so a later click retries the URL stored when the
        // failure UI appeared. hasUrl lets the UI know whether one was stored.
        final String retryUrl = WbStateManager.getRetryUrl();
        boolean hasUrl = !StringUtils.isEmpty(retryUrl);
        getCanvasUi().showLoadFail(hasUrl, errorType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logFormatted(ZMWbCanvasLogic.this, "load fail, click retry", new Object[0]);
                WbUrlLoader.reload(retryUrl);
            }
        });
    }

    /**
     * A static bridge to log, used from the retry click listener; logFormattedCopy does the same
     * for the nested web client.
     */
    public static void logFormatted(ZMWbCanvasLogic canvasLogic, String str, Object[] objArr) {
        canvasLogic.log(str, objArr);
    }

    public WbCanvasUi getCanvasUi() {
        // The ui must be a WbCanvasUi for this cast to hold, which the one-argument constructor
        // provides.
        return (WbCanvasUi) ui;
    }

    public void hideLoadFailUI() {
        Logger2.info(getTag(), " hideLoadFailUI");
        getCanvasUi().hideLoadFail();
    }

    public void loadWbUrl(boolean forceLoad) {
        ZmSafeWebView webView = webViewHolder.getWebView();
        if (webView == null) {
            return;
        }

        MeetingWebWbJniMgr jniMgr = WebWbJniProvider.getInstance().getJniMgr();
        String url = null;
        String instanceId = null;
        if (jniMgr != null) {
            long navigation = getNavigationId();
            // A navigation id of 0 skips the JNI lookup and leaves url null, so the method logs
            // and returns without loading.
            if (navigation != 0) {
                url = jniMgr.getUrl(navigation);
                instanceId = jniMgr.getInstanceId(navigation);
            }
        }
        if (StringUtils.isEmpty(url)) {
            Logger2.error(TAG, "try loadurl, but it is empty");
            return;
        }

        // Only forced loads of the URL already held in originUrl are throttled. Example: a forced
        // reload 0.4 s after the previous navigation of the same URL is ignored, while one 1.2 s
        // after it proceeds. A non-forced call or a different URL goes ahead.
        if (forceLoad && StringUtils.isSameString(originUrl, url)) {
            boolean tooFrequent = (System.nanoTime() - lastLoadNanos) < reloadIntervalNanos;
            if (tooFrequent) {
                Logger2.error(TAG, "have the same url, ignore to loadurl, url = " + url);
                return;
            }
        }

        ZmHybridProtos.NavigateParam.Builder param = ZmHybridProtos.NavigateParam.newBuilder();
        param.setUrl(url);
        ZmHybridProtos.HttpsHeaders.Builder headers = ZmHybridProtos.HttpsHeaders.newBuilder();
        // The navigation carries a fixed is-native-inmeeting header, the instance id when JNI
        // returned one, Pad or Mobile from the tablet check, and the cluster DB name passed
        // through safeString.
        headers.putHeaders("is-native-inmeeting", "true");
        if (instanceId != null) {
            headers.putHeaders("web-view-instance-id", instanceId);
        }
        headers.putHeaders("deviceName", ZmDeviceUtils.isTabletNew() ? "Pad" : "Mobile");
        headers.putHeaders("clusterName", StringUtils.safeString(BusinessModuleProvider.getInstance().getModule().getClusterDBName(true)));
        param.setHeaders(headers.build());

        log("loadUrl webView=%s, mMeetWebWbType=%s url=%s instanceId=%s", webView.toString(), Integer.valueOf(getWebWbType()),
                url, instanceId);
        // originUrl is updated before navigating so that the next forced call compares against
        // this URL. The failure UI is hidden and the timestamp taken only after navigate has been
        // called.
        originUrl = url;
        onUrlLoading(url);
        getNavigator().navigate(param.build());
        hideLoadFailUI();
        lastLoadNanos = System.nanoTime();
        // Attached on every load that reaches navigation, and detached once in onDestroyView.
        WbDisplayHelper.attach(fragment.getActivity());
    }

    @Override
    public WbWebClient createWebClient() {
        // The client keeps this logic as its host, which lets it call handleLoadError when an
        // error page is requested.
        return new ZMWbCanvasLogic.WbWebViewClient(this, ui);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The first load is unforced, so the reload throttle never blocks it.
        loadWbUrl(false);
        if (isMobileLayout()) {
            setInterceptTouchDisallowed(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.info(TAG, "MeetingWebCanvasFragment_onDestroyView this=%s ", toString());
        if (isMobileLayout()) {
            // Undoes the ViewPager touch setting from onViewCreated under the same layout check.
            setInterceptTouchDisallowed(false);
        }
        // The steps below reverse the setup: the shared saver and the UI are released, the canvas
        // is marked inactive, the display helper is detached, gesture finishing is re-enabled, and
        // the item-event subscription is removed.
        ZMWbSaver.INSTANCE.release();
        getCanvasUi().release();
        WbStateManager.setCanvasActive(false);
        WbDisplayHelper.detach(fragment.getActivity());
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            ((ZMActivity) activity).disableFinishActivityByGesture(false);
        }
        ViewModelProvider vmActivity = viewModelProvider;
        if (vmActivity != null) {
            WebWbViewModel webWbVm = vmActivity.get(WebWbViewModel.class);
            if (exportSubscription != null) {
                webWbVm.getItemEvents().unsubscribe(exportSubscription);
            }
        }
    }

    @Override
    public void onUiRefresh() {
        super.onUiRefresh();
        // The canvas UI refreshes after the base class has handled the refresh.
        getCanvasUi().refresh();
    }

    public static Fragment getFragment(ZMWbCanvasLogic canvasLogic) {
        return canvasLogic.fragment;
    }

    public static Fragment getHostFragment(ZMWbCanvasLogic canvasLogic) {
        return canvasLogic.fragment;
    }

    public static void logFormattedCopy(ZMWbCanvasLogic canvasLogic, String str, Object[] objArr) {
        canvasLogic.log(str, objArr);
    }

    public static class WbWebViewClient extends BaseCanvasLogic.BaseWebClient {
        public WbWebViewClient(BaseLogicGeneric<?> iWbCmmHostConnect, WbUiBase iWbCmmUi) {
            super(iWbCmmHostConnect, iWbCmmUi);
        }

        @Override
        public boolean handleUrlLoading(WebView view, WebResourceRequest request) {
            FragmentActivity activity = hostLogic.getFragment().getActivity();
            String url = request.getUrl().toString();
            // A missing activity or an empty URL returns true, and an ordinary URL returns false.
            // The result goes back to BaseWebClient.
            if (activity != null && !StringUtils.isEmpty(url)) {
                // A URL containing /wb/client/error is treated as a load failure. Its error code
                // is read from the URL, logged with the web whiteboard type and passed to
                // handleLoadError, and true is returned.
                if ((hostLogic instanceof ZMWbCanvasLogic) && url.contains("/wb/client/error")) {
                    ZMWbCanvasLogic wbLogic = (ZMWbCanvasLogic) hostLogic;
                    String errorCode = UrlParamUtils.getErrorCode(url);
                    logFormattedCopy(wbLogic, "loadErrorUrl mMeetWebWbType=%s, url=%s errorCode=%s",
                            new Object[]{wbLogic.getWebWbType(), url, errorCode});
                    wbLogic.handleLoadError(errorCode);
                    return true;
                }
                return false;
            }
            return true;
        }
    }
}
