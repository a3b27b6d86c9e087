/*
 * Runs a lobby web page inside a fragment and ties its WebView, cookies, title bar and room
 * pairing to the OnZoomZappInstance kept in ZappInstanceHolder. onViewCreated registers listeners,
 * arms a 20 s timeout and calls loadLobbyUrl, which reuses or creates the instance and stores a
 * LobbyContext in the shared OnZoomLogic. onContextLoaded cancels the timeout, builds request
 * headers from that context and loads the page. After that, the page, error and cookie callbacks
 * report tracking events and cache the lobby cookie. LiveData observers attached in
 * onStartObserving switch title bars and reload pages, and onDestroy tears the lobby down unless
 * the host was restored and the logic is not marked removed.
 */
package us.zoom.zapp.onzoom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import helper.BooleanStringHelper;

import com.belrozo.videobox.common.user.PTUserProfile;

import us.zoom.hybrid.cookie.RealCookie;
import us.zoom.hybrid.cookie.HybridCookieManager;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.ZappInstance;
import us.zoom.proguard.OnZoomZappInstance;
import us.zoom.proguard.ZappBaseFragment;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.ZappLobbyInfo;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.proguard.ZappFileChooserHelper;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.LanguageUtils;
import us.zoom.proguard.PermissionDialogHelper;
import us.zoom.proguard.ZappChatAppHost;
import us.zoom.proguard.ContainerManager;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.ZappLifecycleListener;
import us.zoom.proguard.JsBridgeFactory2;
import us.zoom.proguard.ZoomRoomDetectViewModel;
import us.zoom.proguard.ZappDelegateHolder;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.WebPageListener;
import us.zoom.proguard.WebLoadListener;
import us.zoom.proguard.OpenAppViewModel;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.internal.jni.ZmOnZoomApp;
import us.zoom.zapp.internal.jni.onzoom.OnZoomNativeCall;
import us.zoom.zapp.jni.common.ICommonZapp;
import us.zoom.zapp.onzoom.titlebar.AbsOnZoomTitleBar;
import us.zoom.zapp.onzoom.titlebar.OnZoomTitleBarSwitch;
import us.zoom.zapp.protos.ZappProtos;

/**
 * One object takes every web, page, cookie, web-view-creation, lifecycle and instance callback.
 * mFragment, mZappImpl, mContainerManager, mProvider, mHandler, mTitleBar, mTimeoutRunnable and
 * mZappAppInst are not declared here, so they come from ZappBaseFragment.
 */
public final class OnZoomUi extends ZappBaseFragment implements
        WebLoadListener, WebPageListener,
        View.OnClickListener, RealCookie.CookieListener, ContainerManager.WebViewListener,
        ZappLifecycleListener, OnZoomZappInstance.Listener {

    private static final String TAG = "OnZoomUI";
    /**
     * Delay before mTimeoutRunnable runs. onViewCreated posts it and onContextLoaded removes it,
     * so it only runs when no context arrives within 20000 ms (20 s).
     */
    private static final int LOBBY_CONTEXT_TIMEOUT_MS = 20000;

    /**
     * Passed to sinkShowQRCode as the scanner's request code. handleActivityResult matches it to
     * send the scan result to IMainService; every other code goes to the file chooser delegate.
     */
    public static final int REQUEST_CODE_SCAN_QR = 1000;
    /**
     * Used by onPairZoomRoomRequested when the microphone permission is missing. The result either
     * starts pairing or shows the pair-room dialog.
     */
    private static final int REQUEST_CODE_RECORD_AUDIO = 1001;

    /**
     * Request code for the camera/QR permission. In onRequestPermissionsResult each granted entry
     * opens the scanner and each blocked entry opens the denied dialog.
     */
    public static final int REQUEST_CODE_QR_PERMISSION = 2006;

    /**
     * clearPage loads this before clearing cache and history, so the previous lobby page stops
     * showing at once.
     */
    public static final String BLANK_URL = "about:blank";

    /**
     * Created lazily by initTitleBar or setTitleBarType only, so every other user checks it for
     * null.
     */
    private OnZoomTitleBarSwitch mTitleBarSwitch;
    /**
     * Null until initViews finds it, and setCloseButtonHidden does nothing before then.
     */
    private ImageView mCloseButton;

    /**
     * Set from the loaded context. It is the key for caching and writing back cookies and for
     * matching SSL errors, and it chooses the tracking value. While it is null or empty, the
     * cookie methods do nothing.
     */
    private String mHomeUrl = null;
    /**
     * Cookie string for mHomeUrl captured by onCookieCollected and written back by saveCookies.
     */
    private String mLobbyCookie = null;

    /**
     * Raised by main-frame error callbacks so onPageFinished skips its own tracking event for that
     * load. It is cleared at the end of onPageFinished and when onContextLoaded starts a load.
     */
    private boolean mLoadFailed = false;
    /**
     * Stays true until the first onContextLoaded. While it is true, onResume does not call
     * returnToLobby.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Raised by restoreState and cleared in onResume and when the fragment is shown. If it is
     * still set in onDestroy and the logic is not marked removed, the lobby survives.
     */
    private boolean mIsRestored = false;

    /**
     * Codes read only by runLobbyAction, where any other value is ignored. The private constructor
     * keeps the holder from being instantiated.
     */
    public static class LobbyActions {
        public static final int RESUME_REFRESH = 0;
        public static final int STOP_REFRESH = 1;
        public static final int CLEAR_REQUEST = 2;

        private LobbyActions() {
        }
    }

    @Override
    public int getFragmentType() {
        return 3;
    }
    /**
     * Title bar fragments and the UI sink are released on every destroy. The lobby itself is torn
     * down only when the fragment was not restored or the logic was marked removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mTitleBarSwitch != null) {
            mTitleBarSwitch.clearFragments();
        }

        // true fully releases the native UI sink. The header observer passes false instead.
        releaseOnZoomSink(true);
        setStatusBarSink(true);

        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        // Example: restored with logic present and not removed skips the block and keeps the
        // lobby. Not restored, or restored but removed via the close button, runs it.
        if (!mIsRestored || (logic != null && logic.isRemoved())) {
            // These three calls find the native app through ZappInstanceHolder. They must run
            // before the instance is set to null below, or each one would silently do nothing.
            unbindLobby();
            removeLobbyCookie();
            runLobbyAction(LobbyActions.CLEAR_REQUEST);
            // The lobby has ended: its instance and its context go with it.
            ZappInstanceHolder.setInstance(null);
            if (logic != null) logic.clear();
        }

        // The removed flag is reset in every case, so the next host starts without a pending
        // removal.
        if (logic != null) logic.setRemoved(false);

        IZmZRService zrService = getZrServiceInstance();
        // Closes any detecting dialog still shown by startZrPairing.
        if (zrService != null) zrService.dismissDetectingZRDialog(IZmZRService.ZRDetectState.Detected_By_UltraSound);
    }

    /**
     * Forwards the flag to IMainService. true is used when hiding or destroying, false when shown
     * or resumed.
     */
    private void setStatusBarSink(boolean needReset) {
        IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        if (mainService != null) mainService.sinkRenderStatusBar(needReset);
    }

    /**
     * Gives the base class the fragment and ZappAppInst.PT_INST as this host's app instance;
     * shouldOverrideUrl later reads mZappAppInst.
     */
    public OnZoomUi(ZMFragment fragment) {
        super(fragment, ZappAppInst.PT_INST);
    }

    /**
     * Does nothing when no current web view exists. Callers pair it with showLoadingView when the
     * lobby switches pages, so the old page and its back stack are gone before the next one loads.
     */
    private void clearPage() {
        ContainerManager.WebViewWrapper zappWebContainer = mContainerManager == null ? null : mContainerManager.getCurrentWebViewWrapper();
        WebView webView = zappWebContainer == null ? null : zappWebContainer.getWebView();
        if (webView != null) {
            webView.loadUrl(BLANK_URL);
            webView.clearCache(true);
            webView.clearHistory();
        }
    }

    /**
     * Returns the LobbyContext that loadLobbyUrl stored through logic.setCallback, or null if
     * there is no logic or none was stored.
     */
    private ZappLobbyInfo.LobbyContext getLobbyContext() {
        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        return logic == null ? null : logic.getCallback();
    }

    /**
     * True only when the context and the profile both exist and the ids match. A lobby opened with
     * no profile stored "", so it matches only a profile whose id is "".
     */
    @Override
    public boolean isLobbyUserIdSameAsLoginUserId() {
        ZappLobbyInfo.LobbyContext lobbyContext = getLobbyContext();
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        return lobbyContext != null && profile != null && profile.getUserID().equals(lobbyContext.getLobbyUserId());
    }

    /**
     * Forwarded to the native app only while the current instance is an OnZoomZappInstance;
     * otherwise the event is dropped.
     */
    @Override
    public void onHybridInfoEvent(String info) {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ((OnZoomZappInstance) instance).getOnZoomApp().onHybridInfoEvent(info);
        }
    }

    /**
     * Looked up on every call and may return null, so each caller checks it.
     */
    private IZmZRService getZrServiceInstance() {
        return (IZmZRService) ModuleServiceLoader.getService(IZmZRService.class);
    }
    @Override
    public void onViewModelBound(ViewModelProvider provider) {
        super.onViewModelBound(provider);
        // Keeps the OnZoomNativeCall singleton bound to the same provider as the base class.
        OnZoomNativeCall.getInstance().bindViewModelProvider(provider);
    }

    @Override
    public void onViewModelUnbound(ViewModelProvider provider) {
        super.onViewModelUnbound(provider);
        // Releases the singleton's provider together with the base class's.
        OnZoomNativeCall.getInstance().unbindViewModelProvider();
    }

    public void restoreState(Bundle mSavedInstanceState) {
        // Only sets the flag; the bundle is not read here.
        mIsRestored = true;
    }

    @Override
    public void onDetach() {
        FragmentActivity mActivity = mFragment.getActivity();
        // Hides any full-screen custom view that onShowCustomView put up.
        if (mActivity != null) ZappDelegateHolder.getCustomViewDelegate().hideCustomView(mActivity);
    }

    /**
     * The native app is reached through the holder, so this does nothing once onDestroy has
     * cleared the instance.
     */
    private void releaseOnZoomSink(boolean release) {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            OnZoomZappInstance onZoomZappInstance = (OnZoomZappInstance) instance;
            onZoomZappInstance.getOnZoomApp().releaseOnZoomUISink(release);
        }
    }

    private void setLogicState(OnZoomLogic.State state) {
        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        // Does nothing when no logic exists.
        if (logic != null) logic.setState(state);
    }


    /**
     * Showing clears mIsRestored. The room listener and the status bar follow visibility, and
     * returnToLobby runs on both hide and show, choosing return or minimize from logic.isHidden.
     * An expired token is then refreshed.
     */
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) mIsRestored = false;

        setZoomRoomListener(!hidden);
        setStatusBarSink(hidden);
        returnToLobby();

        refreshLobbyTokenIfExpired();

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views and the title bar are set up first so that setCloseButtonHidden and
        // setTitleBarType have targets. Listeners are registered before loadLobbyUrl starts the
        // native load.
        initViews(view);
        initTitleBar(savedInstanceState);

        HybridCookieManager.getInstance().addListener(this);

        if (mZappImpl != null) {
            mZappImpl.setWebEventListener((WebEventListener) this);
            mZappImpl.setWebLoadListener((WebLoadListener) this);
            mZappImpl.setWebPageListener((WebPageListener) this);

            ZappChatAppHost.ZappWebSettings settings = new ZappChatAppHost.ZappWebSettings();
            settings.setEnabled(true);
            mZappImpl.setWebSettings(settings);

            mZappImpl.setWebViewListener((ContainerManager.WebViewListener) this);
        }

        // Removing first keeps a single pending timeout if the view is created again; the 20 s
        // window restarts rather than stacking.
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.postDelayed(mTimeoutRunnable, LOBBY_CONTEXT_TIMEOUT_MS);

        loadLobbyUrl(savedInstanceState);
    }

    @Override
    public View getCustomView() {
        return ZappDelegateHolder.getCustomViewDelegate().getCustomView();
    }

    /**
     * The default fragment is always bound. The VIRTUAL bar and the hidden close button follow
     * only when a bundle exists, "iplobby" is false, mTitleBar and the activity exist and the
     * holder already has an OnZoomZappInstance. This runs before loadLobbyUrl, so on a first
     * launch the instance is usually missing and onContextLoaded or the observers change the bar
     * later.
     */
    private void initTitleBar(Bundle savedInstanceState) {
        if (mTitleBarSwitch == null) mTitleBarSwitch = new OnZoomTitleBarSwitch();
        mTitleBarSwitch.bindDefaultFragment(mFragment);

        if (savedInstanceState == null) {
            Logger2.error(TAG, "initTitleBar=> bundle is null");
            return;
        }

        boolean isOldVirtualLobby = savedInstanceState.getBoolean("iplobby");
        // Example: a bundle with "iplobby" true returns here and keeps the default bar and the
        // close button that initViews showed.
        if (isOldVirtualLobby) {
            Logger2.error(TAG, "initTitleBar=> isOldVirtualLobby: false");
            return;
        }

        if (mTitleBar == null) {
            Logger2.error(TAG, "initTitleBar=> mTitleBar is null");
            return;
        }

        FragmentActivity activity = mFragment.getActivity();
        if (activity == null) {
            Logger2.error(TAG, "initZappContext=> activity is null");
            return;
        }

        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            setTitleBarType(OnZoomTitleBarSwitch.Type.VIRTUAL);
            setCloseButtonHidden(true);
        }
    }

    /**
     * The same ZoomRoomDetectViewModel is added and removed because ViewModelProvider returns one
     * cached instance per class. Nothing happens without the service or mProvider.
     */
    private void setZoomRoomListener(boolean needSet) {
        IZmZRService zrService = getZrServiceInstance();
        if (zrService != null && mProvider != null) {
            if (needSet) {
                zrService.addDetectZoomRoomListener(mProvider.get(ZoomRoomDetectViewModel.class));
            } else {
                zrService.removeDetectZoomRoomListener(mProvider.get(ZoomRoomDetectViewModel.class));
            }
        }
    }

    /**
     * Runs only for a bundle with "isLoadLobbyUI" true. Missing "appId" and "targetUrl" come back
     * null and go through safeString, and a missing "appFeatureOptions" reads as 0.
     */
    private void loadLobbyUrl(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Logger2.error(TAG, "loadLobbyUrl=> bundle is null");
            return;
        }

        boolean isNeedLoadLobby = savedInstanceState.getBoolean("isLoadLobbyUI");
        if (!isNeedLoadLobby) return;

        String appUUID = savedInstanceState.getString("appId");
        String path    = savedInstanceState.getString("targetUrl");
        long features  = savedInstanceState.getLong("appFeatureOptions");

        OnZoomZappInstance onZoomInstance = null;
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        // An instance already in the holder, for example after a restore, is reused so the running
        // lobby keeps its state.
        if (instance instanceof OnZoomZappInstance) {
            onZoomInstance = (OnZoomZappInstance) instance;
        } else {
            // The lobby starts here: its instance answers the title bars through this host.
            onZoomInstance = new OnZoomZappInstance(this);
            ZappInstanceHolder.setInstance(onZoomInstance);
        }

        ZmOnZoomApp onZoomApp = onZoomInstance == null ? null : onZoomInstance.getOnZoomApp();
        if (onZoomApp != null) {
            onZoomApp.loadOnZoomLobbyUI(StringUtils.safeString(appUUID), StringUtils.safeString(path), features);
            // The lobby is opened for the user signed in now ("" for a guest).
            PTUserProfile profile = UserProfileProvider.getUserProfile();
            OnZoomLogic logic = OnZoomLogicManager.getLogic();
            if (logic != null) {
                // This LobbyContext supplies the tracking-id header in onContextLoaded and the
                // user id compared by isLobbyUserIdSameAsLoginUserId.
                logic.setCallback(new ZappLobbyInfo.LobbyContext(profile == null ? "" : profile.getUserID(),
                        onZoomApp.getLobbyTrackingId()));
            }
        }
    }

    private void initViews(View view) {
        mCloseButton = (ImageView) view.findViewById(R.id.zm_zapp_loading_close);
        // The close button starts visible; initTitleBar, handleLobbyUrl or the title JSON may hide
        // it later.
        setCloseButtonHidden(false);
    }

    @Override
    public void onContextLoaded(ZappProtos.ZappContext context) {
        // Makes this host the cookie owner and listener so onCookieCollected and saveCookies
        // receive events. removeLobbyCookie sets both back to null.
        HybridCookieManager collector = HybridCookieManager.getInstance();
        collector.setCookieOwner(this);
        collector.setCookieListener(this);

        ZmOnZoomApp onZoomApp = null;
        ZappLobbyInfo.LobbyContext lobbyContext = getLobbyContext();

        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            OnZoomZappInstance onZoomInstance = (OnZoomZappInstance) instance;
            onZoomApp = onZoomInstance.getOnZoomApp();
        }

        // If context is null, these defaults stay: an empty tracking id, null headers and an empty
        // mHomeUrl check. The page load below is still attempted with the null context.
        String launchTrackingId = "";
        HashMap<String, String> headers = null;

        if (context != null) {
            mHomeUrl = context.getHomeUrl();
            launchTrackingId = context.getLaunchTrackingId();
            // Copies the context's headers into a mutable map so the lobby headers can be added
            // without changing the proto.
            headers = new HashMap<>(context.getHttpsHeadersMap());

            Context mContext = mFragment.getContext();
            String clientVersion = "";
            if (mContext != null) {
                try {
                    // If the package lookup fails, clientVersion stays "" and the error is
                    // reported.
                    clientVersion = mContext.getPackageManager()
                            .getPackageInfo(mContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    ErrorLogger.report(e.toString());
                }
            }

            // Lobby headers are added only with both a LobbyContext and a native app. The guest
            // token is added only when IMainService says no user is logged in.
            if (lobbyContext != null && onZoomApp != null) {
                IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                if (mainService != null && !mainService.isUserLogin()) {
                    headers.put("x-guest-access-token",
                            mainService.sinkZEGetOtpGuestAccessToken());
                }

                headers.put("x-zm-trackingid", lobbyContext.getTrackingId());
                headers.put("x-lobby-window-token", onZoomApp.getLobbyWindowToken());

                headers.put("ZM-CAP",        onZoomApp.getDefaultClientCap());
                headers.put("ZM-CID",        onZoomApp.getZMCID());
                headers.put("ZM-DID",        onZoomApp.getZMDID());
                headers.put("deviceOs",      "android");
                headers.put("deviceType",    ZmDeviceUtils.isTabletNew() ? "tablet" : "phone");
                headers.put("timezone",      TimeZone.getDefault().getID());
                headers.put("globalLang",    LanguageUtils.getLanguage());
                headers.put("_zm_lang",      LanguageUtils.getLanguage());
                headers.put("clientVersion", clientVersion);

                FragmentActivity activity = mFragment.getActivity();
                // The screen-reader header is sent only when a reader is on; otherwise it is left
                // out rather than sent as "0".
                if (activity != null && AccessibilityUtils.isScreenReaderEnabled(activity)) {
                    headers.put("voice_over_is_running", "1");
                }
            }
        }

        if (onZoomApp != null) {
            // 3 when mHomeUrl is null or empty, else 2. Example: an empty home URL sends
            // (122000,3), (123000,1), (123000,3).
            int relativeEvent = StringUtils.isEmptyOrNull(mHomeUrl) ? 3 : 2;

            onZoomApp.provideOnZoomEventTracking(122000, relativeEvent, launchTrackingId);
            onZoomApp.provideOnZoomEventTracking(123000, 1, launchTrackingId);
            onZoomApp.provideOnZoomEventTracking(123000, relativeEvent, launchTrackingId);
        }
        // The context has arrived, so the timeout from onViewCreated is cancelled.
        mHandler.removeCallbacks(mTimeoutRunnable);

        hideLoadingView();

        if (mZappImpl != null && mContainerManager != null) {
            // The page loads only when both mZappImpl and the container exist.
            mZappImpl.loadZappContext(mContainerManager, mFragment, context, headers);
        }

        if (!StringUtils.isEmptyOrNull(mHomeUrl) && onZoomApp != null) {
            // Same rule as handleLobbyUrl: a home URL with a path containing "/e/iplobby/" gets
            // the DEFAULT bar, any other gets VIRTUAL.
            if (!mHomeUrl.contains("/e/iplobby/")) {
                setTitleBarType(OnZoomTitleBarSwitch.Type.VIRTUAL);
            } else {
                setTitleBarType(OnZoomTitleBarSwitch.Type.DEFAULT);
            }

            onZoomApp.provideOnZoomEventTracking(124000, 1, "onLoadStart");
            // A new load starts, so an earlier failure no longer suppresses onPageFinished
            // tracking.
            mLoadFailed = false;
        }

        // From now on, onResume calls returnToLobby.
        mIsFirstLoad = false;

        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        // The host registers with the logic only after the URL, headers and title bar are set.
        if (logic != null) logic.setHost(this);
    }

    /**
     * Called on every onResume. Without an activity no dialog is shown.
     */
    private void showPairedRoomDialog(IZmZRService zrService) {
        FragmentActivity activity = mFragment.getActivity();
        if (activity != null) {
            zrService.showPairedRoomInProgressDialogOrAction(activity,
                    mFragment.getChildFragmentManager());
        }
    }

    /**
     * Expects JSON with a "url" key. A missing key, an empty value or a parse error leaves the bar
     * unchanged; parse errors are also reported.
     */
    private void handleLobbyUrl(String data) {
        if (StringUtils.isEmptyOrNull(data)) return;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if (jsonObject.has("url")) {
                String cohostFlag = jsonObject.optString("url");
                if (StringUtils.isEmptyOrNull(cohostFlag)) return;

                // Example: a url containing "/e/iplobby/" gives DEFAULT with the close button
                // visible; any other url gives VIRTUAL with it hidden.
                if (!cohostFlag.contains("/e/iplobby/")) {
                    setTitleBarType(OnZoomTitleBarSwitch.Type.VIRTUAL);
                    setCloseButtonHidden(true);
                } else {
                    setTitleBarType(OnZoomTitleBarSwitch.Type.DEFAULT);
                    setCloseButtonHidden(false);
                }
            }
        } catch (JSONException e) {
            ErrorLogger.reportException(e);
        }
    }

    /**
     * Returning false lets the WebView load the URL itself. That happens only for a ZmSafeWebView
     * with an app id and current URL, a common zapp, and verifyUrl returning 0. Every other case
     * returns true and the URL opens outside the page.
     */
    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        if (webView instanceof ZmSafeWebView) {
            ZmSafeWebView safeWebView = (ZmSafeWebView) webView;
            String currentAppId = safeWebView.getAppId();
            String currentUrl = safeWebView.getUrl();
            String webviewId = safeWebView.getWebViewId();

            ZappCommonHolder holder = ZappCommonHolder.getInstance(mZappAppInst);
            ICommonZapp commonZapp = holder.getCommonZapp();
            if (currentAppId != null && currentUrl != null && commonZapp != null) {
                int result = commonZapp.verifyUrl(ZappProtos.ZappVerifyUrl.newBuilder()
                        .setRunningEnv ( 3 )
                        .setCurrentAppId ( currentAppId )
                        .setRedirectUrl ( url )
                        .setWebviewId ( webviewId )
                        .setCurrentUrl ( currentUrl )
                        .build());
                if (result == 0) return false;
            }
        }

        FragmentActivity activity = mFragment.getActivity();
        // Without an activity the navigation is swallowed: true and nothing opened.
        if (activity == null) return true;

        try {
            ExternalLinkUtils.openUrl(activity, url);
        } catch (Exception e) {
            // An exception from openUrl is only logged, and the navigation still counts as
            // handled.
            Logger2.error(TAG, BooleanStringHelper.concat("uri parse error:", e));
        }

        return true;
    }

    @Override
    public void onCookieCollected(RealCookie.CookieType cookieType) {
        // Only the ALL cookie type is cached, and only when a home URL is known.
        if (!cookieType.equals(RealCookie.CookieType.ALL)) return;
        if (StringUtils.isEmptyOrNull(mHomeUrl)) return;

        mLobbyCookie = HybridCookieManager.getInstance().getCookie(mHomeUrl);
    }

    /**
     * Applies title-bar JSON keys in order. Keys handled before a JSONException keep their effect;
     * later ones are skipped, and the error is wrapped and reported. With no title bar switch the
     * whole update, the close button included, is ignored.
     */
    private void applyTitleBarJson(String json) {
        if (mTitleBarSwitch == null) return;

        try {
            JSONObject object = new JSONObject(json);
            if (object.has("mode")) {
                OnZoomTitleBarSwitch.Type type = OnZoomTitleBarSwitch.Type.get(object.getString("mode"));
                // Only IN_PERSON forces the DEFAULT bar; any other mode leaves the current bar.
                if (type.equals(OnZoomTitleBarSwitch.Type.IN_PERSON)) {
                    setTitleBarType(OnZoomTitleBarSwitch.Type.DEFAULT);
                }
            }

            String title = "";
            String subTitle = "";

            if (object.has("title")) {
                title = object.getString("title");
                if (!StringUtils.isEmptyOrNull(title)) {
                    mTitleBarSwitch.performActionWithData(AbsOnZoomTitleBar.Action.MODIFY_TITLE, title);
                }
            }

            // The subtitle is passed even when empty, so an empty value can clear it, unlike the
            // title.
            if (object.has("subTitle")) {
                subTitle = object.getString("subTitle");
                mTitleBarSwitch.performActionWithData(AbsOnZoomTitleBar.Action.MODIFY_SUBTITLE, subTitle);
            }

            if (object.has("menuStatus")) {
                String status = object.getString("menuStatus");
                if (!StringUtils.isEmptyOrNull(status)) {
                    // Example: "on" sends true and "off" sends false; an empty status sends
                    // nothing.
                    boolean hiddenIcon = "on".equals(status);
                    mTitleBarSwitch.performActionWithData(AbsOnZoomTitleBar.Action.MENU_STATUS, hiddenIcon);
                }
            }

            if (object.has("closeButton")) {
                String visible = object.getString("closeButton");
                if (!StringUtils.isEmptyOrNull(visible)) {
                    // "hide" hides the button; any other non-empty value shows it and re-attaches
                    // the click listener.
                    setCloseButtonHidden("hide".equals(visible));
                }
            }
        } catch (JSONException e) {
            ErrorLogger.reportException(new RuntimeException(e));
        }
    }

    /**
     * Reports 124000 with 2 when mHomeUrl and the finished URL are non-empty and the URL is not
     * about:blank, otherwise 3. Example: the about:blank load from clearPage reports 3. A failure
     * already reported for this load suppresses the event.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            if (!mLoadFailed) {
                if (!TextUtils.isEmpty(mHomeUrl) && !TextUtils.isEmpty(url)
                        && !StringUtils.isSameString("about:blank", url)) {
                    ((OnZoomZappInstance) instance).getOnZoomApp().provideOnZoomEventTracking(124000,
                            2, "onPageFinished");
                } else {
                    ((OnZoomZappInstance) instance).getOnZoomApp().provideOnZoomEventTracking(124000,
                            3, "onPageFinished");
                }
            }
        }
        // Cleared after every finish, so one failure affects only the page that failed.
        mLoadFailed = false;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance && request != null &&
                request.isForMainFrame()) {
            ((OnZoomZappInstance) instance).getOnZoomApp().provideOnZoomEventTracking(
                    124000, 3, "onReceivedError");
            mLoadFailed = true;
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request == null) return;

        // getPath may be null, and then the request falls to the else branch.
        String path = request.getUrl().getPath();
        // A failing favicon on a sub-frame request is only logged. Other sub-frame errors reach
        // the else branch but fail its main-frame check, so they are ignored too.
        if (!request.isForMainFrame() && path != null && path.endsWith("/favicon.ico")) {
            if (errorResponse != null) {
                Logger2.error(TAG, "favicon.ico error: " +
                        errorResponse.getStatusCode() + ";" + errorResponse.getReasonPhrase());
            }
        } else {
            ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
            if (instance instanceof OnZoomZappInstance && request.isForMainFrame()) {
                ((OnZoomZappInstance) instance).getOnZoomApp().provideOnZoomEventTracking(
                        124000, 3, "onReceivedHttpError");
                mLoadFailed = true;
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        if (error != null) Logger2.error(TAG, "onReceivedSslError =>" + error.getUrl());

        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        // Only an SSL error on exactly mHomeUrl is reported and marks the load failed; others are
        // only logged.
        if (instance instanceof OnZoomZappInstance &&
                !TextUtils.isEmpty(mHomeUrl) && error != null
                && StringUtils.isSameString(mHomeUrl, error.getUrl())) {
            ((OnZoomZappInstance) instance).getOnZoomApp().provideOnZoomEventTracking(
                    124000, 3, "onReceivedSslError");
            mLoadFailed = true;
        }
    }
    /**
     * Returning true tells the WebView the app handled the lost renderer, so the app process keeps
     * running; the chevron is then refreshed.
     */
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        Logger2.error(TAG, "webview is killed by system");
        updateChevronInstance();
        return true;
    }
    /**
     * Does nothing without mTitleBar or when the requested type is already shown. Example: asking
     * for VIRTUAL twice rebuilds the bar once.
     */
    private void setTitleBarType(OnZoomTitleBarSwitch.Type type) {
        if (mTitleBar == null) return;
        if (mTitleBarSwitch == null) mTitleBarSwitch = new OnZoomTitleBarSwitch();
        if (type.equals(mTitleBarSwitch.getType())) return;
        // The container is emptied before the new view is fetched, so a null view from
        // getTitleView leaves the bar blank.
        mTitleBar.removeAllViews();

        View titleBarView = mTitleBarSwitch.getTitleView(type, mFragment);
        if (titleBarView == null) return;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mTitleBar.addView(titleBarView, params);
        mTitleBarSwitch.setup();

        FragmentActivity activity = mFragment.getActivity();
        if (activity != null && AccessibilityUtils.isScreenReaderEnabled(activity)) {
            // With a screen reader on, the chevron is hidden one second after setup. The null
            // check covers a switch that is gone by then.
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTitleBarSwitch != null) mTitleBarSwitch.hideChevron();
                }
            }, 1000L);
        }
    }

    private void setCloseButtonHidden(boolean hidden) {
        if (mCloseButton != null) {
            // GONE also frees the layout space. Showing re-attaches the click listener and moves
            // accessibility focus to the button.
            mCloseButton.setVisibility(hidden ? View.GONE : View.VISIBLE);

            if (!hidden) {
                mCloseButton.setOnClickListener(this);
                AccessibilityUtils.sendAccessibilityFocusEvent(mCloseButton);
            }
        }
    }

    /**
     * The detecting dialog is dismissed first. Then Detected_By_UltraSound reports true when
     * paired info exists or opens the EVENTS action sheet when it does not.
     * Detected_By_SharingCodeOrJID and Normal report false, and other states do nothing.
     */
    private void onPairStateEvent() {
        IZmZRService zrService = getZrServiceInstance();
        if (zrService != null) {
            zrService.dismissDetectingZRDialog(IZmZRService.ZRDetectState.Detected_By_UltraSound);
        }

        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (zrService != null && instance instanceof OnZoomZappInstance) {
            ZmOnZoomApp onZoomApp = ((OnZoomZappInstance) instance).getOnZoomApp();
            IZmZRService.ZRDetectState state = zrService.getState();
            switch (state) {
                case Detected_By_UltraSound:
                    zrService.resetPairState();
                    if (zrService.hasPairedZRInfo()) {
                        zrService.dismissZMPairRoomDialog();
                        onZoomApp.onPairingStatusChange(true, zrService
                                .getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(IZmZRService.EventType.class.getSimpleName(),
                                IZmZRService.EventType.EVENTS.name());
                        zrService.showPairZRActionSheet(bundle);
                    }
                    break;

                case Detected_By_SharingCodeOrJID:
                case Normal:
                    onZoomApp.onPairingStatusChange(false,
                            zrService.getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                    break;

                default: break;
            }
        }
    }

    /**
     * Needs an OnZoomZappInstance in the holder; unknown codes fall through with no action.
     */
    private void runLobbyAction(int action) {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ZmOnZoomApp onZoomApp = ((OnZoomZappInstance) instance).getOnZoomApp();
            switch (action) {
                case LobbyActions.RESUME_REFRESH:
                    onZoomApp.resumeRefreshLobbyToken();
                    break;

                case LobbyActions.STOP_REFRESH:
                    onZoomApp.stopRefreshLobbyToken();
                    break;

                case LobbyActions.CLEAR_REQUEST:
                    onZoomApp.clearRequestLobbyParam();
                    break;
            }
        }
    }


    /**
     * A missing activity or any non-OK result sends null to the file chooser callback, even for a
     * QR request. Example: a cancelled scan delivers fileChooserCallback(null).
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = mFragment.getActivity();
        if (activity != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN_QR) {
                IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                // An OK scan result with null data is dropped.
                if (mainService != null && data != null) {
                    mainService.sinkHandleZoomEventQRCodeResult(mFragment, data);
                }
            } else {
                ZappDelegateHolder.getFileChooserDelegate().onActivityResult(activity, requestCode, resultCode, data);
            }
        } else {
            ZappDelegateHolder.getFileChooserDelegate().fileChooserCallback(null);
        }
    }
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        FragmentActivity mActivity = mFragment.getActivity();
        if (mActivity != null) {
            // onDetach hides the view again.
            ZappDelegateHolder.getCustomViewDelegate().showCustomView(mActivity, view, customViewCallback);
        }
    }

    /**
     * Writes the cached cookie back for mHomeUrl and flushes it. Requires the ALL type, a home URL
     * and a non-empty cached cookie.
     */
    @Override
    public void saveCookies(RealCookie.CookieType cookieType) {
        if (!cookieType.equals(RealCookie.CookieType.ALL)) return;
        if (StringUtils.isEmptyOrNull(mHomeUrl)) return;

        if (StringUtils.isEmptyOrNull(mLobbyCookie)) return;

        HybridCookieManager.getInstance().setCookie(mHomeUrl, mLobbyCookie);
        HybridCookieManager.getInstance().flush();
    }

    @Override
    public void onWebViewCreated(ZmSafeWebView webView, String tag) {
        // Each new web view gets its own bridge from JsBridgeFactory2.
        webView.setJsInterface(JsBridgeFactory2.create());
    }
    /**
     * Starts pairing with empty arguments and shows the detecting dialog. The outcome arrives
     * through the detect view model events observed in observeViewModels.
     */
    private void startZrPairing(IZmZRService zrService) {
        zrService.pairZoomRoom("", "");
        zrService.showDetectingZRDialog(mFragment,
                IZmZRService.ZRDetectState.Detecting_By_UltraSound);
    }

    @Override
    public void dismissDetectingDialog(IZmZRService.ZRDetectState state) {
        IZmZRService zrService = getZrServiceInstance();
        if (zrService != null) zrService.dismissDetectingZRDialog(state);
    }

    /**
     * An expiration of 0 means none is set and nothing happens. Example: expiration 1000, now 1500
     * calls refreshLobbyWindowToken(true); now 900 does nothing.
     */
    private void refreshLobbyTokenIfExpired() {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ZmOnZoomApp onZoomApp = ((OnZoomZappInstance) instance).getOnZoomApp();
            long expirationTime = onZoomApp.getLobbyRefreshTimeInMS();
            long currentTime = System.currentTimeMillis();

            if (expirationTime != 0 && currentTime > expirationTime) {
                onZoomApp.refreshLobbyWindowToken(true);
            }
        }
    }

    /**
     * Unregisters first so no more collection events arrive. It then reads the auth id from the
     * home URL's cookies and asks the native app to invalidate it. Finally the cookie owner and
     * listener are reset.
     */
    private void removeLobbyCookie() {
        HybridCookieManager.getInstance().removeListener(this);
        if (mHomeUrl != null) {
            String cookies = HybridCookieManager.getInstance().getCookie(mHomeUrl);

            // Only whether a cookie string exists is logged, not its contents.
            Logger2.info(TAG, "removeLobbyCookie result:", new Object[] {cookies != null});

            // The auth id is the value of the _onzoom_auth_id cookie.
            Matcher matcher = Pattern.compile("(?<=_onzoom_auth_id=)([^;]*)").matcher(cookies == null ? "" : cookies);
            String xAuthId = null;
            if (matcher.find()) xAuthId = matcher.group(1);

            ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
            // Invalidation needs both the instance and a match; "" counts as a match.
            if (instance instanceof OnZoomZappInstance && xAuthId != null) {
                OnZoomZappInstance onZoomInstance = (OnZoomZappInstance)instance;
                onZoomInstance.getOnZoomApp().invalidateOnZoomEventXAuthToken(xAuthId);
            }
        }

        HybridCookieManager.getInstance().setCookieOwner(null);
        HybridCookieManager.getInstance().setCookieListener((RealCookie.CookieListener) null);

    }

    /**
     * A visible lobby gets onReturnToLobby and a hidden one onMinimizeEvent. The main service is
     * asked to refresh even when no instance exists.
     */
    private void returnToLobby() {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ZmOnZoomApp onZoomApp = ((OnZoomZappInstance) instance).getOnZoomApp();
            OnZoomLogic onZoomLogic = onZoomApp.getLogic();
            if (onZoomLogic != null) {
                if (!onZoomLogic.isHidden()) {
                    onZoomApp.onReturnToLobby("");
                } else {
                    onZoomApp.onMinimizeEvent("");
                }
            }
        }

        IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        if (mainService != null) mainService.sinkRefreshByLobbyContext();
    }

    private void unbindLobby() {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ((OnZoomZappInstance) instance).getOnZoomApp().unbind();
        }
        // The refresh runs after unbinding, so it sees the lobby already detached.
        IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        if (mainService != null) mainService.sinkRefreshByLobbyContext();
    }

    /**
     * The request code comes from ZappFileChooserHelper. The result returns through
     * onActivityResult and onRequestPermissionsResult to the same delegate. Without an activity
     * nothing is shown.
     */
    @Override
    public void handleFileChooser(ValueCallback<Uri[]> fileChooserCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        FragmentActivity mActivity = mFragment.getActivity();
        if (mActivity != null) {
            ZappDelegateHolder.getFileChooserDelegate().showFileChooser(mFragment,
                    ZappFileChooserHelper.getRequestCode(),
                    fileChooserCallback, fileChooserParams);
        }
    }

    @Override
    public void fileChooserCallback(Uri[] uris) {
        ZappDelegateHolder.getFileChooserDelegate().fileChooserCallback(uris);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Closing asks the logic to remove this fragment; that marks it removed, so onDestroy
        // tears the lobby down. With no logic only an error is logged.
        if (view.getId() == R.id.zm_zapp_loading_close) {
            OnZoomLogic logic = OnZoomLogicManager.getLogic();
            if (logic != null) {
                logic.remove(mFragment);
            } else {
                Logger2.error(TAG, "close zoom events failed");
            }
        }
    }

    @Override
    public void onPause() {
        // Only hosts inside SimpleActivity unregister, matching the registration in onResume.
        FragmentActivity activity = mFragment.getActivity();
        if (activity instanceof SimpleActivity) {
            setZoomRoomListener(false);
        }
    }

    /**
     * For the QR code, each permission entry is handled separately. Every granted entry opens the
     * scanner, so two granted entries open it twice. Every denied entry for which the system shows
     * no rationale gets the denied dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        FragmentActivity mActivity = mFragment.getActivity();
        if (mActivity != null) {
            if (requestCode == REQUEST_CODE_QR_PERMISSION) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        IMainService mainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
                        if (mainService != null) {
                            mainService.sinkShowQRCode(mFragment, REQUEST_CODE_SCAN_QR, false,
                                    REQUEST_CODE_QR_PERMISSION);
                        }
                    }

                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                        PermissionDialogHelper.showPermissionDeniedDialog(mActivity.getSupportFragmentManager(),
                                permissions[i]);
                    }
                }
            } else if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
                IZmZRService zrService = getZrServiceInstance();
                if (zrService != null) {
                    // Re-checks the permission instead of reading grantResults. Granted starts
                    // pairing; anything else shows the pair-room dialog.
                    int permissionStatus = mFragment.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                    if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                        startZrPairing(zrService);
                    } else {
                        zrService.showPairRoomDialog();
                    }
                }
            } else {
                // Any other request code belongs to the file chooser.
                ZappDelegateHolder.getFileChooserDelegate().onRequestPermissionsResult(mFragment, requestCode,
                        permissions, grantResults);
            }
        }
    }
    @Override
    public void onResume() {
        setStatusBarSink(false);
        // Skipped until the first context has loaded.
        if (!mIsFirstLoad) returnToLobby();

        mIsRestored = false;
        // An expired token is refreshed before the refresh loop restarts; onStop stops that loop.
        refreshLobbyTokenIfExpired();
        runLobbyAction(LobbyActions.RESUME_REFRESH);

        FragmentActivity mActivity = mFragment.getActivity();
        if (mActivity instanceof SimpleActivity) setZoomRoomListener(true);

        IZmZRService zrService = getZrServiceInstance();
        // Runs on every resume whenever the service exists.
        if (zrService != null) showPairedRoomDialog(zrService);

    }

    @Override
    public void onStop() {
        runLobbyAction(LobbyActions.STOP_REFRESH);
    }

    @Override
    public void onTitleBarChanged() {
        if (mTitleBarSwitch != null) mTitleBarSwitch.performAction(AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
    }
    /**
     * A missing microphone permission ends the call after the request, and
     * onRequestPermissionsResult takes over. Otherwise an existing pairing is reported as true at
     * once, and no pairing starts a new one.
     */
    @Override
    public void onPairZoomRoomRequested() {
        if (mFragment.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            mFragment.zm_requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_RECORD_AUDIO);
            return;
        }

        IZmZRService zrService = getZrServiceInstance();
        if (zrService != null) {
            if (zrService.isZRPaired()) {
                ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
                if (instance instanceof OnZoomZappInstance) {
                    ((OnZoomZappInstance) instance).getOnZoomApp().onPairingStatusChange(true,
                            zrService.getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                }
            } else {
                startZrPairing(zrService);
            }
        }
    }

    /**
     * Reports 122000 with 3, shows the timeout toast and refreshes the chevron; the page is not
     * reloaded.
     */
    @Override
    public void onLobbyContextTimeout() {
        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
        if (instance instanceof OnZoomZappInstance) {
            ((OnZoomZappInstance) instance).getOnZoomApp()
                    .provideOnZoomEventTracking(122000, 3, "get lobby context time out");
        }

        ToastUtils.show(R.string.zm_ft_error_url_timeout, Toast.LENGTH_LONG);
        updateChevronInstance();
    }

    /**
     * Shared chevron refresh for render loss, timeouts and page changes. It does nothing without a
     * title bar switch.
     */
    private void updateChevronInstance() {
        OnZoomTitleBarSwitch titleBarSwitch = OnZoomUi.this.mTitleBarSwitch;
        if (titleBarSwitch != null) {
            titleBarSwitch.performAction(
                    AbsOnZoomTitleBar.Action.UPDATE_CHEVRON);
        }
    }

    /**
     * Requires mProvider, mZappImpl and mContainerManager; otherwise an exception is reported and
     * nothing is observed. Most observers use the view lifecycle owner, so they stop with the
     * view.
     */
    private void observeViewModels() {
        if (mProvider != null && mZappImpl != null && mContainerManager != null) {
            OpenAppViewModel appViewModel = mProvider.get(OpenAppViewModel.class);
            appViewModel.getOpenAppResult().observe(mFragment.getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer errorCode) {
                    // Only result 0 checks the token. The Integer is unboxed, so the value must
                    // not be null.
                    if (errorCode == 0) refreshLobbyTokenIfExpired();
                }
            });

            OnZoomViewModel onZoomViewModel = mProvider.get(OnZoomViewModel.class);
            onZoomViewModel.getPage().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageItem>() {
                @Override
                public void onChanged(OnZoomModels.PageItem value) {
                    updateChevronInstance();
                }
            });

            onZoomViewModel.getSecondaryPage().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageItem>() {
                @Override
                public void onChanged(OnZoomModels.PageItem value) {
                    // Only logs an error; no UI changes.
                    Logger2.error(TAG, "wrong invoke getScreenShot Api");
                }
            });

            onZoomViewModel.getStartPage().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageItem>() {
                @Override
                public void onChanged(OnZoomModels.PageItem value) {
                    OnZoomTitleBarSwitch titleBarSwitch = OnZoomUi.this.mTitleBarSwitch;
                    if (titleBarSwitch != null) {
                        titleBarSwitch.performAction(
                                AbsOnZoomTitleBar.Action.RESIZE_EVENT);
                    }
                }
            });

            onZoomViewModel.getJoinPage().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageItem>() {
                @Override
                public void onChanged(OnZoomModels.PageItem value) {
                    // A minimized lobby only refreshes its chevron. A visible one resizes the bar,
                    // clears the page and shows the loading view.
                    if (OnZoomUi.this.isMinimized()) {
                        updateChevronInstance();
                    } else {
                        OnZoomTitleBarSwitch titleBarSwitch = OnZoomUi.this.mTitleBarSwitch;
                        if (titleBarSwitch != null) {
                            titleBarSwitch.performAction(
                                    AbsOnZoomTitleBar.Action.UPDATE_RESIZE_UI);
                        }
                        clearPage();
                        showLoadingView();
                    }
                }
            });

            onZoomViewModel.getRetryPage().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageItem>() {
                @Override
                public void onChanged(OnZoomModels.PageItem value) {
                    // A retry acts only when minimized, re-sending the minimize event.
                    if (OnZoomUi.this.isMinimized()) {
                        ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
                        if (instance instanceof OnZoomZappInstance) {
                            ZmOnZoomApp app = ((OnZoomZappInstance) instance).getOnZoomApp();
                            app.onMinimizeEvent("");
                        }
                    }
                }
            });

            onZoomViewModel.getHeader().observe(mFragment.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    // Header changes release the sink with false, unlike the full release in
                    // onDestroy.
                    releaseOnZoomSink(false);
                }
            });

            onZoomViewModel.getUrl().observe(mFragment.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    WebView webView = null;
                    ContainerManager.WebViewWrapper zappWebContainer = mContainerManager == null
                            ? null : mContainerManager.getCurrentWebViewWrapper();
                    if (zappWebContainer != null) {
                        webView = zappWebContainer.getWebView();
                    }

                    // Reloads only when the URL differs, so repeating the same value does not
                    // clear history. The bar becomes VIRTUAL either way.
                    if (webView != null && !TextUtils.equals(value, webView.getUrl())) {
                        webView.loadUrl(value);
                        webView.clearCache(true);
                        webView.clearHistory();
                    }
                    OnZoomUi.this.setTitleBarType(OnZoomTitleBarSwitch.Type.VIRTUAL);
                }
            });

            onZoomViewModel.getLaunchInfo().observe(mFragment.getViewLifecycleOwner(),
                    new Observer<OnZoomModels.PageInfo>() {
                @Override
                public void onChanged(OnZoomModels.PageInfo value) {
                    OnZoomTitleBarSwitch titleBarSwitch = OnZoomUi.this.mTitleBarSwitch;
                    // The page info is stored only when a title bar switch exists.
                    if (titleBarSwitch != null) {
                        titleBarSwitch.performAction(
                                AbsOnZoomTitleBar.Action.SCAN_QR);
                        OnZoomLogic logic = OnZoomLogicManager.getLogic();
                        if (logic != null) logic.setPageInfo(value);
                    }
                }
            });

            onZoomViewModel.getTitle().observe(mFragment.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    applyTitleBarJson(value);
                }
            });

            onZoomViewModel.getSubtitle().observe(mFragment.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    // The "url" JSON picks the bar, then the old page is cleared behind the
                    // loading view.
                    handleLobbyUrl(value);
                    clearPage();
                    showLoadingView();
                }
            });

            ZoomRoomDetectViewModel detectViewModel = mProvider.get(ZoomRoomDetectViewModel.class);
            IZmZRService zrService = getZrServiceInstance();
            // Registers the detect listener as soon as observing starts; onResume and
            // onHiddenChanged toggle it afterwards.
            if (zrService != null) zrService.addDetectZoomRoomListener(detectViewModel);

            // These detect events use the fragment, not its view, as owner, so they stay observed
            // while the view is recreated.
            detectViewModel.getPairStateEvent().observe(mFragment, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    onPairStateEvent();
                }
            });

            detectViewModel.getDetectFailedEvent().observe(mFragment, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    IZmZRService zrService = getZrServiceInstance();
                    ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
                    if (zrService != null && instance instanceof OnZoomZappInstance) {
                        zrService.dismissDetectingZRDialog(IZmZRService.ZRDetectState.Detected_By_UltraSound);
                        ((OnZoomZappInstance) instance).getOnZoomApp().onPairingStatusChange(false, zrService
                                .getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                    }
                }
            });

            detectViewModel.getDetectedEvent().observe(mFragment, new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    IZmZRService zrService = getZrServiceInstance();
                    ZappInstance instance = ZappInstanceHolder.getCurrentInstance();
                    if (zrService != null && instance instanceof OnZoomZappInstance) {
                        zrService.dismissDetectingZRDialog(IZmZRService.ZRDetectState.Detected_By_UltraSound);

                        ZmOnZoomApp onZoomApp = ((OnZoomZappInstance) instance).getOnZoomApp();
                        // Reports true when paired info exists and false otherwise, always after
                        // dismissing the detecting dialog.
                        if (zrService.hasPairedZRInfo()) {
                            onZoomApp.onPairingStatusChange(true, zrService
                                    .getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                        } else {
                            onZoomApp.onPairingStatusChange(false, zrService
                                    .getDetectedResponseWithLatestShareCodeAndRoomJidBytes());
                        }
                    }
                }
            });
        } else {
            ErrorLogger.reportException((Throwable)new IllegalArgumentException(
                    "mProvider, mZappImpl or mContainerManager is null"));
        }
    }

    @Override
    public void onStartObserving() {
        // The base class starts first, then this host's observers attach.
        super.onStartObserving();
        observeViewModels();
    }
    @Override
    public void unpairZoomRoom() {
        IZmZRService zrService = getZrServiceInstance();
        if (zrService != null) {
            // Shows the unpair action sheet in the child fragment manager with null and false
            // options.
            zrService.unpairZoomRoomWithActionSheet(mFragment.getChildFragmentManager(),
                    null, null, false, false, false, false);
        }
    }

    private boolean isMinimized() {
        OnZoomLogic logic = OnZoomLogicManager.getLogic();
        // No logic counts as not minimized.
        return logic == null ? false : logic.isHidden();
    }
}
