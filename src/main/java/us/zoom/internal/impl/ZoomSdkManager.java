/*
 * Keeps the process-wide SDK state in one lazily created singleton. It loads native libraries,
 * prepares the application context once, and authenticates the app's JWT through the native SDK
 * app. It caches the verified token in preferences so a repeat initialize can skip authentication,
 * and it creates service objects on demand once the native auth result is 0. Native callbacks
 * arrive through anonymous listeners registered in the constructor and in initialize, and are
 * fanned out to the registered auth and network listeners. Callers must call initialize and wait
 * for onZoomSDKInitializeResult before using services or logging in; unInitialize2 returns
 * silently while auth, a meeting or a direct share is still active.
 */
package us.zoom.internal.impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.belrozo.cmmlib.AppContext;
import com.belrozo.cmmlib.Logger;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.mainboard.module.ZmSdkMainBoard;
import com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Locale;

import us.zoom.hybrid.safeweb.core.SafeWebManager;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.SDKConfFlowEventHandler;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.jni.helper.PTMSdkService;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKReminderHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.ActivityTracker;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.SslCertVerifyEvent;
import us.zoom.proguard.ShareSourceHelperFactory;
import us.zoom.proguard.PreMeetingServiceImpl;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.VideoSourceHelperImpl;
import us.zoom.proguard.WebViewHelper;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.PrivacySettings;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.UiServiceImpl;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.GlideModelLoader;
import us.zoom.proguard.AuthRefreshManager;
import us.zoom.proguard.GlideModel;
import us.zoom.proguard.GdprListener;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ProxySettingEvent;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.DefaultComponentRegistration;
import us.zoom.proguard.PtAppEventListener;
import us.zoom.proguard.ReminderHelperImpl;
import us.zoom.proguard.LanguageUtils;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.ComponentRegistry;
import us.zoom.proguard.SmsServiceImpl;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.DirectShareServiceImpl;
import us.zoom.proguard.LogTagHelper;
import us.zoom.proguard.AccountServiceImpl;
import us.zoom.proguard.AvatarSettingContextImpl;
import us.zoom.proguard.ConfUiController;
import us.zoom.proguard.MeetingSettingsHelperImpl;
import us.zoom.sdk.AccountService;
import us.zoom.sdk.DirectShareStatus;
import us.zoom.sdk.I3DAvatarSettingContext;
import us.zoom.sdk.INotificationServiceHelper;
import us.zoom.sdk.IReminderHelper;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.NetworkConnectionListener;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.SDKNotificationServiceError;
import us.zoom.sdk.SmsService;
import us.zoom.sdk.ZoomAppLocal;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomSDKShareSourceHelper;
import us.zoom.sdk.ZoomSDKVideoSourceHelper;
import us.zoom.sdk.ZoomUIService;

public final class ZoomSdkManager {

    private static final String localhostUrl = "http://localhost";
    /**
     * Appended to the package name by getLastVerifiedJwtKey to form the preference key holding the
     * last token that authenticated successfully.
     */
    private static final String lastVerifiedJwtSuffix = ".last_verified_jwt_token";
    private static final String lastVerifiedAppKeySuffix = ".last_verified_app_key";
    private static final String lastVerifiedAppSecretSuffix = ".last_verified_app_secret";
    /**
     * Appended to the package name by getAppVerifiedKey to form the preference flag that
     * initialize checks before skipping authentication.
     */
    private static final String appVerifiedSuffix = ".is_app_verified";
    /**
     * Held softly, so the listener can be reclaimed under memory pressure; every caller checks
     * get() for null, and a reclaimed listener simply receives no result.
     */
    private SoftReference<ZoomSDKInitializeListener> initListenerRef;
    /**
     * Token of the latest initialize call; handleInitResult persists it as the last verified token
     * only when auth returns 0.
     */
    private String jwtToken;
    private static ZoomSdkManager instance;
    private AccountService accountService;
    private I3DAvatarSettingContext avatarSettingContext;
    private IReminderHelper reminderHelper;
    private NotificationServiceHelperImpl notificationServiceHelper;
    private ZoomUIService uiService;
    private MeetingServiceImpl meetingService;
    private InMeetingService inMeetingService;
    private MeetingSettingsHelper meetingSettingsHelper;
    private PreMeetingService preMeetingService;
    private SmsService smsService;
    private ZoomSDKShareSourceHelper shareSourceHelper;
    private ZoomSDKVideoSourceHelper videoSourceHelper;
    /**
     * Tracks the one-time setup done in initialize and is cleared by unInitialize2. It is separate
     * from isInitialized(), which asks the native side for its auth result.
     */
    private boolean initialized;
    private Context appContext;
    private String domain = "zoom.us";
    /**
     * Receivers of login, logout, identity-expiry and notification-service events; notify methods
     * iterate over a snapshot taken from this registry.
     */
    private ListenerRegistry authListeners = new ListenerRegistry();
    /**
     * Receivers of SSL certificate and proxy events; while it is non-empty,
     * networkConnectionListener stays installed in PTUI.
     */
    private ListenerRegistry networkListeners = new ListenerRegistry();
    /**
     * True between a started sdk_Auth call and its result, so authenticateSdk never issues a
     * second request while one is pending.
     */
    private boolean initializing = false;
    /**
     * Set by tryAutoLogin and cleared by notifyLoginResult or by an immediate failure; it makes
     * overlapping auto-login calls return 101.
     */
    private boolean loggingIn = false;
    private boolean autoRetryVerify = false;
    private BroadcastReceiver logoutReceiver;
    private static final String tag = "k0";
    /**
     * A Handler built without a Looper binds to the thread that constructs the singleton; every
     * mainHandler.post below runs on that thread.
     */
    private Handler mainHandler = new Handler();


    /**
     * Static, so the library loading in preloadNativeLibraries happens at most once per process,
     * no matter how many initialize calls are made.
     */
    private static boolean nativeLibsLoaded = false;

    /**
     * Registered by authenticateSdk; it routes the native auth result into handleInitResult, which
     * clears initializing and reports to the init listener.
     */
    private PTUI.ISDKAuthListener sdkAuthListener = new PTUI.ISDKAuthListener() {
        @Override
        public void onSDKAuth(int authResult) {
            handleInitResult(authResult);
        }
    };

    /**
     * Receives general native app events. Type 0 is reported to auth listeners as a login result
     * and then queues ServiceStartTask; type 1 is reported as a logout. Other types are ignored.
     */
    private PtAppEventListener ptAppEventListener = new PtAppEventListener() {
        @Override
        public void onPTAppEvent(int evtType, long returnValue) {
            // Narrowing to int keeps only the low 32 bits, which is the range convertLoginError's
            // codes live in.
            int status = (int)returnValue;
            switch (evtType) {
                case 0: {
                    notifyLoginResult(convertLoginError(status));
                    mainHandler.post(new ServiceStartTask(ZoomSdkManager.this));
                    break;
                }


                case 1: {
                    notifyLogout(convertLoginError(status));
                    break;
                }
            }
        }

        @Override
        public void onPTAppCustomEvent(int eventType, long reserve) {

        }

        @Override
        public void onDataNetworkStatusChanged(boolean connected) {

        }
    };

    /**
     * Added to NotificationServiceHelper after a successful auth, so notification-service status
     * changes reach every registered auth listener.
     */
    private ZoomSDKAuthenticationListener notificationAuthListener = new NotificationServiceHelper.NotificationAuthListenerAdapter() {

        @Override
        public void onNotificationServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus serviceStatus, SDKNotificationServiceError error) {
            notifyServiceStatus(serviceStatus,error);
        }
    };

    /**
     * Token refresh successes need no action. A failure with one of the three listed codes signs
     * the user out if they are web signed on and then raises identity expiry; any other failure
     * code is ignored.
     */
    private AuthRefreshManager.RefreshListener refreshListener = new AuthRefreshManager.RefreshListener() {
        @Override
        public void onRefreshed(String token) {}

        @Override
        public void onFailed(int errorCode) {
            if (errorCode == 1001
                    || errorCode == 1134
                    || errorCode == 1141) {
                if (isWebSignedOn2()) {
                    logoutZoom();
                }
                notifyIdentityExpired(errorCode);
            }
        }
    };
    /**
     * Bridges native network notifications to the registered NetworkConnectionListeners;
     * add/removeNetworkListener attach and detach it.
     */
    private PTUI.INetworkConnectionListener networkConnectionListener = new PTUI.INetworkConnectionListener() {
        @Override
        public void onSSLCertVerifyNotification(VerifyCertEvent evt) {
            notifySslCertVerify(evt);
        }

        @Override
        public void onProxySettingNotification(String type, int status) {
            notifyProxySetting(type, status);
        }
    };

    /**
     * A second path for native results: auth results also go through handleInitResult, expired
     * auth tokens go to notifyAuthIdentityExpired, and a destroyed video conference instance is
     * passed on to the meeting service if one exists.
     */
    private PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener sinkListener = new PTAppAPI4SDKSinkUI.SimplePTAppAPI4SDKSinkUIListener() {
        @Override
        public void Notify_AuthTokenExpiredNotification() {
            notifyAuthIdentityExpired();
        }

        @Override
        public void onClientSDKAuthResultNotification(int status) {
            handleInitResult(status);
        }

        @Override
        public void onZpnsNotify(int nTekenState) {
            // Only state 1 triggers a full session reset; every other state value is ignored.
            if (nTekenState == 1) {
                resetSession();
            }
        }

        @Override
        public void Notify_VideoConfInstanceDestroyed() {
            if (meetingService != null) {
                meetingService.notifyVideoConfInstanceDestroyed();
            }
        }
    };

    private void noOp() {}

    /**
     * Logs out, restarts the notification service, and then tells auth listeners the identity
     * expired, so listeners are told only after the old session has been torn down.
     */
    private void resetSession() {
        logoutZoom();
        restartNotificationService();
        notifyIdentityExpired(0);
    }

    /**
     * Does nothing until getNotificationServiceHelper has created the helper.
     */
    private void cleanupNotificationHelper() {
        if (notificationServiceHelper != null) {
            notificationServiceHelper.a();
        }
    }

    private void postNotificationStartTask() {
        mainHandler.post(new ServiceStartTask(this));
    }

    /**
     * Unregisters the receiver and nulls it, so a second call does not try to unregister it again.
     */
    private void unregisterLogoutReceiver() {
        if (logoutReceiver != null) {
            appContext.unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    /**
     * Handles prompts from the native login flow. Each callback defers its work to
     * MainThreadHandler's queue. The disclaimer case opens PrivacyDisclaimerActivity with the
     * info's type set to 1; the other three end the pending login by reporting a fixed code
     * through notifyLoginResult.
     */
    private PTUI.ILoginDisclaimerShowListener loginDisclaimerListener = new PTUI.ILoginDisclaimerShowListener(){
        @Override
        public void onShowLoginDisclaimerDialog(final CustomizeInfo kvmData) {
            MainThreadHandler.a().post(new Runnable() {
                @Override
                public void run() {
                    kvmData.setType(1);
                    PrivacyDisclaimerActivity.startActivity(VideoBoxApplication.getGlobalContext(), kvmData);
                }
            });
        }

        @Override
        public void onShowAgeGatingDialog() {
            MainThreadHandler.a().post(new Runnable() {
                @Override
                public void run() {
                    // notifyLoginResult also clears loggingIn, so reporting this code ends the
                    // pending auto-login attempt.
                    notifyLoginResult(13);
                }
            });
        }

        @Override
        public void onShowSignToJoinOption() {
            MainThreadHandler.a().post(new Runnable() {
                @Override
                public void run() {
                    notifyLoginResult(100);
                }
            });
        }

        @Override
        public void onMultiFactorAuthRequest() {
            MainThreadHandler.a().post(new Runnable() {
                @Override
                public void run() {
                    notifyLoginResult(12);
                }
            });
        }
    };

    /**
     * Delegates to LanguageUtils; unlike most entry points here, it has no thread guard and does
     * not need initialize.
     */
    public void setLocale(Context context, Locale locale){
        LanguageUtils.a(context,locale);
    }

    public Locale getLocale(Context context) {
        return LanguageUtils.a(context);
    }

    /**
     * Runs once per process through getInstance. It registers the event, token-refresh,
     * login-prompt and GDPR listeners for the singleton's lifetime; nothing in this class removes
     * them.
     */
    private ZoomSdkManager() {
        PTUI.getInstance().addPTUIListener(ptAppEventListener);
        AuthRefreshManager.AuthRefreshManagerHolder.a().a(refreshListener);
        PTUI.getInstance().addLoginDisclaimerShowListener(loginDisclaimerListener);
        // A native request to log the UI out is handled by logoutZoom; the privacy-dialog request
        // is only logged.
        PTUI.getInstance().addGDPRListener(new GdprListener() {
            @Override
            public void NotifyUIToLogOut() {
                logoutZoom();
                Logger2.b(tag, "NotifyUIToLogOut");
            }

            @Override
            public void OnShowPrivacyDialog(String s, String s1) {
                Logger2.b(tag, "OnShowPrivacyDialog");
            }
        });
    }


    /**
     * Lazy creation with a check under the class lock. The thread guard runs first, so a rejected
     * call never creates the instance.
     */
    public static ZoomSdkManager getInstance() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("getInstance is not called from main thread");
        }
        if (instance == null) {
            synchronized (ZoomSdkManager.class) {
                if (instance == null) {
                    instance = new ZoomSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when the libraries are already loaded or when MeetingState2.j() is false. A
     * library that fails to load is only logged, and the flag is still set, so no retry happens on
     * a later initialize.
     */
    private static void preloadNativeLibraries() {
        if (nativeLibsLoaded) {
            return;
        }

        boolean hasSplitInstallManager = MeetingState2.j();
        Logger2.e(tag, StringFormatUtil2.a("preLoadSo hasSplitInstallManager: ", hasSplitInstallManager));
        if (!hasSplitInstallManager) {
            return;
        }

        loadNativeLibrary("c++_shared");
        loadNativeLibrary("usb-1.0");
        loadNativeLibrary("uvc");
        loadNativeLibrary("zoom_util");
        loadNativeLibrary("zReflection");
        loadNativeLibrary("cares");
        loadNativeLibrary("ssl_sb");
        loadNativeLibrary("crypto_sb");
        loadNativeLibrary("zmNotiEcies");
        loadNativeLibrary("zlib");
        loadNativeLibrary("ZoomTask");
        loadNativeLibrary("cmmlib");
        loadNativeLibrary("cmmbiz");
        loadNativeLibrary("zNetUtils");
        loadNativeLibrary("zoom_tp");
        loadNativeLibrary("protoc");
        loadNativeLibrary("zMsgAppCommon");
        loadNativeLibrary("zoomtensorflowlite_jni");
        loadNativeLibrary("zoomtensorflowlite_gpu_jni");
        loadNativeLibrary("sodium");

        loadNativeLibrary("zoombase_shared");
        loadNativeLibrary("zoombase_crypto_shared");

        nativeLibsLoaded = true;
    }

    /**
     * Catching Throwable also catches UnsatisfiedLinkError, so a missing library is logged and the
     * remaining loads continue.
     */
    private static void loadNativeLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (Throwable err) {
            Logger2.b(tag, err, LogMessageBuilder.a("loadSo error: ", name));
        }
    }




    /**
     * Validates arguments, then does one-time setup while native auth has not succeeded. It reuses
     * a cached verification when possible, otherwise starts authentication, and finally registers
     * the Glide loader and the activity tracker. Synchronous results are 99 for an unsupported
     * device, 101 for a rejected domain and 0 for an already verified token; all other results
     * arrive later through handleInitResult.
     */
    public void initialize(Context ctx, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        if (ctx == null) {
            throw new NullPointerException("context cannot be null");
        }
        if (params == null) {
            throw new NullPointerException("ZoomSDKInitParams cannot be null");
        }
        // TextUtils.isEmpty is true for both null and "", so an empty token also throws
        // NullPointerException.
        if (TextUtils.isEmpty(params.jwtToken)) {
            throw new NullPointerException("jwtToken cannot be null");
        }
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }

        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("initialize is not called from main thread");
        }

        Logger2.a(Logger.getInstance());
        preloadNativeLibraries();

        // isInitialized reads the native auth result, so this setup block runs again on every call
        // until authentication has returned 0, for example after a failed first attempt.
        if (!isInitialized()) {
            if (!isDeviceSupported(ctx)) {
                listener.onZoomSDKInitializeResult(99, 0);
                return;
            }

            appContext = ctx.getApplicationContext();
            if (appContext == null) {
                throw new NullPointerException("call getApplicationContext() from the input context returns null");
            }

            VideoBoxApplication.setZoomSDKApplicationContext(appContext);

            // SafeWebManager, WebViewHelper and, at the end, ActivityTracker need an Application;
            // other context types skip this registration.
            if (ctx.getApplicationContext() instanceof Application) {
                Application application = (Application) appContext.getApplicationContext();
                SafeWebManager.c().a(0, application);
                WebViewHelper.a(application);
            }

            // Each of the audio, video and share raw-data streams opts into heap memory
            // independently; any other mode leaves its RTCConference setting untouched.
            if (params.audioRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                RTCConference.e().a(true);
            }

            if (params.videoRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                RTCConference.e().c(true);
            }

            if (params.shareRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                RTCConference.e().b(true);
            }

            ZMCameraMgr.enableLogicalMultiCamera(params.enableLogicalMultiCamera);

            AppContext.initialize(appContext);

            // Defaults to 0 when no app locale is given; otherwise the enum ordinal is passed, so
            // the order of ZoomAppLocal constants decides the number native code receives.
            int appLocal = 0;

            ZoomAppLocal appLocal2 = params.appLocal;
            if (appLocal2 != null) {
                appLocal = appLocal2.ordinal();
            }

            ConfFlowManager.a(new ConfUiController());
            ComponentRegistry.a(new DefaultComponentRegistration());

            VideoBoxApplication.initializeForSDK(appContext, params.enableLog, params.logSize, appLocal, params.enableGenerateDump);
            // Sets the logger level right after initializeForSDK has configured logging from
            // params.enableLog and logSize.
            Logger.getInstance().setLevel(2);
            ImageLoader.b().c();
            PTMSdkService.a();

            initialized = true;
        }

        // getDeclaredMethod only sees methods declared on the listener's own class, not inherited
        // ones. If getJwtToken is absent, the exception is logged and params.jwtToken keeps the
        // caller's value.
        try {
            Method method = listener.getClass().getDeclaredMethod("getJwtToken");
            if (method != null) {
                params.jwtToken = (String)method.invoke(listener);
            }
            Logger2.e(tag, "initialize: getJwtToken success");
        } catch (Exception e) {
            Logger2.e(tag, "initialize: getJwtToken error : " + e.toString() + ". listener = " + listener);
        }

        // The sink handle is set and sinkListener added on every initialize call, even when setup
        // above was skipped.
        ZmPTApp.getInstance().getSdkApp().setPTAppAPI4SDKSnk(PTAppAPI4SDKSinkUI.getInstance().getNativeHandle());
        PTAppAPI4SDKSinkUI.getInstance().addListener(sinkListener);

        boolean isAppVerified = PreferenceUtil.readBooleanValue(getAppVerifiedKey(), false);
        String lastVerifiedJwt = PreferenceUtil.readStringValue(getLastVerifiedJwtKey(), null);
        jwtToken = params.jwtToken;

        // Skips authentication only when native auth already succeeded, the verified flag is
        // stored, and StringUtils.d accepts the new token against the stored one. The caller then
        // gets 0 at once, and initListenerRef keeps its earlier listener.
        if (isInitialized() && isAppVerified && StringUtils.d(params.jwtToken, lastVerifiedJwt)) {
            //if already initialized ,we will not authenticate the app key again.
            Logger2.b(tag, "initialized twice!!!");
            listener.onZoomSDKInitializeResult(0, 0);
            return;
        }
        initListenerRef = new SoftReference<ZoomSDKInitializeListener>(listener);
        // setDomain returns false for a null or empty domain, so params.domain must be set or the
        // caller receives 101 before authentication starts.
        if (!setDomain(params.domain)) {
            listener.onZoomSDKInitializeResult(101, 0);
            return;
        }
        authenticateSdk(params.jwtToken, params.autoRetryVerifyApp);
        // The wrapper type is written as a string under storage key 6104 after authentication has
        // been started.
        ZoomMeetingSDKMemoryStorageHelper.a().a(6104, String.valueOf(params.wrapperType), true);


        // prepend puts GlideModelLoader ahead of Glide's existing loaders for GlideModel to
        // InputStream; any exception from Glide is only logged, so initialize still completes.
        try {
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(ctx);

                if(glide != null && glide.getRegistry() != null) {
                    glide.getRegistry().prepend(GlideModel.class, InputStream.class, new GlideModelLoader.Factory());
                }
        }catch (Exception e) {
            Logger2.b(tag,e.toString());
        }

        if(ctx.getApplicationContext() instanceof Application){
            ActivityTracker.b().a((Application) ctx.getApplicationContext());
        }else{
            Logger2.e(tag,"initialize context is not application");
        }
    }

    /**
     * Starts native authentication and returns at once. The result later reaches handleInitResult
     * through sdkAuthListener or sinkListener. If sdk_Auth reports it could not start, the
     * listener receives 1 straight away.
     */
    private void authenticateSdk(String key, boolean autoRetry) {
        if (initializing) {
            return;
        }
        PTUI.getInstance().addSDKAuthListener(sdkAuthListener);
        this.autoRetryVerify = autoRetry;
        initializing = true;
        boolean started = ZmPTApp.getInstance().getSdkApp().sdk_Auth(key);
        if (!started) {
            if (initListenerRef != null && initListenerRef.get() != null) {
                initializing = false;
                initListenerRef.get().onZoomSDKInitializeResult(1, 0);
            }
        }
    }

    /**
     * Finishes authentication and always clears initializing. On 0 it persists the verified state,
     * reports success and starts the reminder and notification helpers. Codes 124, 1050 and 3112
     * are mapped, for example 3112 to 4, with the raw code as the second argument. Codes 3023 to
     * 3025 also erase the cached verification. Anything else is reported as 3 with the raw code.
     */
    private void handleInitResult(int error) {
        initializing = false;

        if (error == 0) {
            PreferenceUtil.saveBooleanValue(getAppVerifiedKey(), true);
            PreferenceUtil.saveStringValue(getLastVerifiedJwtKey(), jwtToken);
            if (initListenerRef != null && initListenerRef.get() != null) {
                initListenerRef.get().onZoomSDKInitializeResult(0, 0);
            }

            String clientId = ZmPTApp.getInstance().getSdkApp().getClientGUID();
            String clientSecret = ZmPTApp.getInstance().getSdkApp().getSDKKey();


            // The client GUID and SDK key returned by the native app after authentication are
            // passed through StringUtils.s before reaching the reminder helper.
            ZoomMeetingSDKReminderHelper.a().a(StringUtils.s(clientId), StringUtils.s(clientSecret));
            NotificationServiceHelper.a().b();
            NotificationServiceHelper.a().a(notificationAuthListener);

            unregisterLogoutReceiver();

        } else if (error == 124 ||
                error == 1050 ||
                error == 3112) {
            if (initListenerRef != null && initListenerRef.get() != null) {
                initListenerRef.get().onZoomSDKInitializeResult(mapInitErrorCode(error), error);
            }
        } else if (error == 3023 ||
                error == 3024 ||
                error == 3025) {
            // Clearing both values makes the next initialize with the same token authenticate
            // again instead of taking the early return.
            PreferenceUtil.saveBooleanValue(getAppVerifiedKey(), false);
            PreferenceUtil.saveStringValue(getLastVerifiedJwtKey(), null);
            if (initListenerRef != null && initListenerRef.get() != null) {
                initListenerRef.get().onZoomSDKInitializeResult(mapInitErrorCode(error), error);
            }
            unregisterLogoutReceiver();
        } else {
            if (initListenerRef != null && initListenerRef.get() != null) {
                initListenerRef.get().onZoomSDKInitializeResult(3, error);
            }
        }

    }

    // Maps a native SDK auth error to the code reported by onZoomSDKInitializeResult.
    private int mapInitErrorCode(int code) {
        // handleInitResult only passes the six listed codes, so the default of 100 is not reached
        // from there.
        switch (code) {
            case 124:
                return 5;
            case 1050:
                return 9;
            case 3112:
                return 4;
            case 3023:
                return 6;
            case 3024:
                return 7;
            case 3025:
                return 8;
            default:
                return 100;
        }
    }

    /**
     * The result comes from the native auth state rather than the initialized field, so it is true
     * only after authentication succeeded. Every service getter depends on it, and its thread
     * guard therefore applies to them as well.
     */
    public boolean isInitialized() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("isInitialized is not called from main thread");
        }
        return ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() == 0;
    }

    /**
     * Returns a fixed string; the context is only checked for null.
     */
    public String getSdkVersion(Context context) {
        if (context == null) {
            throw new NullPointerException("argument context is null");
        }

        return "6.3.10 (27979)";
    }

    /**
     * Rejects devices whose required OpenGL ES version is below 2.0 and devices whose primary ABI
     * is armeabi or armeabi-v6.
     */
    public boolean isDeviceSupported(Context context) {
        if (context == null) {
            throw new NullPointerException("argument context is null");
        }

        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        int reqGlEsVersion = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
        // ConfigurationInfo packs the major version in the upper 16 bits and the minor in the
        // lower, so 0x20000 is OpenGL ES 2.0.
        if (reqGlEsVersion < 0x20000) {
            String.format(Locale.US, "0x%05x", reqGlEsVersion);
            return false;
        }

        boolean isOpEnvOK = !Build.CPU_ABI.equals("armeabi") && !Build.CPU_ABI.startsWith("armeabi-v6");
        return isOpEnvOK;
    }

    /**
     * Tears down the SDK only when nothing is in use. It returns silently, without any error, if
     * setup was never done, auth is pending, the meeting is not idle, InMeetingServiceImpl.b() is
     * false, the mainboard or its conference modules are missing, or a direct share has not ended.
     * The caller cannot tell which case applied.
     */
    public void unInitialize2() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("unInitialize is not called from main thread");
        }

        if (!initialized) {
            return;
        }

        if (initializing) {
            return;
        }

        if (getMeetingService() != null && getMeetingService().getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            return;
        }

        if (inMeetingService instanceof InMeetingServiceImpl && !((InMeetingServiceImpl) inMeetingService).b()) {
            return;
        }

        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null) {
            Logger2.e(tag,"uninitialize: mainboard is NULL");
            return;
        }

        ZmSdkMainBoard sdkMainBoard = (ZmSdkMainBoard) mainboard.getSdkMainBoard();
        if (!sdkMainBoard.isSDKConfModulesLoaded()) {
            Logger2.e(tag,"uninitialize: isSDKConfModulesLoaded false");
            return;
        }

        PreMeetingService preMeetingService = ZoomSDK.getInstance().getPreMeetingService();
        // getPreMeetingService returns null unless the user is web signed on, in which case the
        // direct-share check is skipped. The cast requires the direct-share service to be a
        // DirectShareServiceImpl.
        if (preMeetingService != null) {
            DirectShareServiceImpl directShareService = (DirectShareServiceImpl)preMeetingService.getDirectShareService();
            if (directShareService.a() != DirectShareStatus.DirectShare_Ended)  {
                Logger2.e(tag,"uninitialize: not in DirectShare_Ended");
                return;
            }
        }

        // Teardown order: clear web sign-on and stop notifications, then shut down the SDK service
        // and application, tracking and conference flow, and finally the business modules and the
        // native common app.
        ZmPTApp.getInstance().getLoginApp().setWebSignedOn(false);
        NotificationServiceHelper.a().h();
        cleanupNotificationHelper();
        PTMSdkService.b();
        VideoBoxApplication.unInitializeForSDK();

        if(appContext instanceof Application) {
           ActivityTracker.b().b((Application) appContext);
        }

        SDKConfFlowEventHandler.getInstance().unInit();
        // Dropping the listener means any auth callback that arrives late reaches no one.
        initListenerRef = null;
        initialized = false;

        BusinessModuleProvider.c().unInitialize();
        ZmPTApp.getInstance().getCommonApp().unInitializeForSDK();
    }

    public boolean setDomain(String domain) {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("setDomain is not called from main thread");
        }

        if (domain != null && domain.length() > 0) {
            domain = normalizeDomain(domain);
            String[] parts = domain.split("://");
            AppContext appContext = new AppContext("config");
            appContext.setKeyValue("conf.webserver", domain, AppContext.APP_NAME_CHAT);
            boolean ret = ZmPTApp.getInstance().getSdkApp().configZoomDomain(domain);
            if (ret) {
                this.domain = parts[1];
            }
            return ret;
        } else {
            return false;
        }
    }

    /**
     * Unlike setDomain, this requires an initialized mainboard and does not write the config key.
     * The force flag is passed straight to the native switch.
     */
    public boolean switchDomain2(String domain, boolean force) {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("switchDomain is not called from main thread");
        }

        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return false;
        }

        domain = normalizeDomain(domain);
        boolean ret = ZmPTApp.getInstance().getSdkApp().switchDomain(domain, force);
        if (ret) {
            String[] parts = domain.split("://");
            this.domain = parts[1];
        }
        return ret;
    }

    private String normalizeDomain(String domain) {
        if (domain == null || domain.length() == 0) {
            return domain;
        } else if (domain.endsWith("/")) {
            return normalizeDomain(domain.substring(0, domain.length() - 1));
        } else if (domain.startsWith("http://") || domain.startsWith("https://")) {
            return domain;
        } else {
            return "https://" + domain;
        }
    }

    /**
     * Returns true once LoginApp.g(0) has been called, without waiting for any outcome; it returns
     * false only when native auth has not succeeded.
     */
    public boolean logoutZoom() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("logoutZoom is not called from main thread");
        }

        if (!isInitialized()) {
            return false;
        }

        ZmPTApp.getInstance().getLoginApp().g(0);
        return true;
    }

    /**
     * Has no thread guard of its own, but isInitialized applies one before sign-on state is read.
     */
    public boolean isWebSignedOn2() {
        if (!isInitialized()) {
            return false;
        }

        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }

    /**
     * Returns 1 if native auth has not succeeded, and 101 while a previous attempt is still
     * pending. A nonzero result clears loggingIn at once; a zero result leaves it set until
     * notifyLoginResult arrives. For example, a login type other than 100 or 101 leaves ret at
     * 101, clears loggingIn and returns 101.
     */
    public int tryAutoLogin() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("tryAutoLoginZoom is not called from main thread");
        }

        if (!isInitialized()) {
            return 1;
        }

        if (this.loggingIn) {
            return 101;
        }

        this.loggingIn = true;

        int ret = 101;
        if (ZmPTApp.getInstance().getLoginApp().getPTLoginType() == 100) {
            ret = ZmPTApp.getInstance().getLoginApp().b(100);
        } else if (ZmPTApp.getInstance().getLoginApp().getPTLoginType() == 101) {
            ret = ZmPTApp.getInstance().getLoginApp().q0();
        }

        if (ret != 0) {
            this.loggingIn = false;
        }

        return ret;
    }

    public boolean hasRawDataLicense() {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("hasRawDataLicense is not called from main thread");
        }

        // A one-element array lets the storage helper return the flag stored under key 6006. If
        // the read itself fails, the answer is false regardless of the helper's b() value.
        boolean[] enableRawData = new boolean[1];
        if (!ZoomMeetingSDKMemoryStorageHelper.a().a(6006, enableRawData)) {
            return false;
        }
        boolean hasRawDataLicense = false;
        boolean tempData = ZoomMeetingSDKMemoryStorageHelper.a().b();
        if (tempData || enableRawData[0]) {
            hasRawDataLicense = true;
        }
        return hasRawDataLicense;
    }

    private byte[] convertToBytes(String value) {
        char[] tokenChars = new char[value.length()];
        value.getChars(0, value.length(), tokenChars, 0);
        return StringUtils.a(tokenChars);
    }

    /**
     * Returns false without calling native code when auth has not succeeded, the user is already
     * web signed on, or the URI is null or empty.
     */
    public boolean handleSsoLoginUri(String ssoLoginUri) {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("handleSSOLoginURIProtocol is not called from main thread");
        }

        if (!isInitialized()) {
            return false;
        }

        if (isWebSignedOn2()) {
            return false;
        }

        if (TextUtils.isEmpty(ssoLoginUri)) {
            return false;
        }

        return ZmPTApp.getInstance().getSdkApp().handleSSOLoginURIProtocol(ssoLoginUri);
    }

    /**
     * Needs no initialize or thread check; it only forwards the flag to PrivacySettings.
     */
    public void setLogEnabled(boolean enable) {
        PrivacySettings.a().a(enable);
    }

    /**
     * Like the other service getters, it returns null before successful auth and otherwise creates
     * the service on first use and then returns the same instance. The meeting service is the only
     * one given a reference back to this manager.
     */
    public MeetingService getMeetingService() {
        if (!isInitialized()) {
            return null;
        }

        if (meetingService == null) {
            meetingService = new MeetingServiceImpl(this);
        }
        return meetingService;
    }

    public IReminderHelper getReminderHelper() {
        if (!isInitialized()) {
            return null;
        }

        if (reminderHelper == null) {
            reminderHelper = new ReminderHelperImpl();
        }
        return reminderHelper;
    }

    /**
     * Returns null, without calling native code, when auth has not succeeded or the vanity URL is
     * null or empty.
     */
    public String generateSsoLoginUrl(String vanityUrl) {
        if (!LogTagHelper.m()) {
            throw new IllegalThreadStateException("generateSSOLoginURL is not called from main thread");
        }

        if (!isInitialized()) {
            return null;
        }

        if (TextUtils.isEmpty(vanityUrl)) {
            return null;
        }

        return ZmPTApp.getInstance().getSdkApp().generateSSOLoginURL(vanityUrl);
    }

    public I3DAvatarSettingContext getAvatarSettingContext() {
        if (!isInitialized()) {
            return null;
        }

        if (avatarSettingContext == null) {
            avatarSettingContext = new AvatarSettingContextImpl();
        }
        return avatarSettingContext;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        if (!isInitialized()) {
            return null;
        }

        if (meetingSettingsHelper == null) {
            meetingSettingsHelper = new MeetingSettingsHelperImpl();
        }
        return meetingSettingsHelper;
    }

    /**
     * Also requires web sign-on, so the cached instance is withheld whenever the user is signed
     * out.
     */
    public AccountService getAccountService() {
        if (!isInitialized() || !ZmPTApp.getInstance().getLoginApp().isWebSignedOn()) {
            return null;
        }

        if (accountService == null) {
            accountService = new AccountServiceImpl();
        }
        return accountService;
    }

    public SmsService getSmsService() {
        if (!isInitialized()) {
            return null;
        }

        if (smsService == null) {
            smsService = new SmsServiceImpl();
        }
        return smsService;
    }

    public ZoomUIService getUiService() {
        if (!isInitialized()) {
            return null;
        }

        if (uiService == null) {
            uiService = new UiServiceImpl();
        }
        return uiService;
    }

    public InMeetingService getInMeetingService() {
        if (!isInitialized()) {
            return null;
        }

        if (inMeetingService == null) {
            inMeetingService = new InMeetingServiceImpl();
        }
        return inMeetingService;
    }

    /**
     * Same sign-on requirement as getAccountService; unInitialize2 also reaches this service
     * through ZoomSDK when checking direct share.
     */
    public PreMeetingService getPreMeetingService2() {
        if (!isInitialized() || !ZmPTApp.getInstance().getLoginApp().isWebSignedOn()) {
            return null;
        }

        if (preMeetingService == null) {
            preMeetingService = new PreMeetingServiceImpl();
        }
        return preMeetingService;
    }

    public void addAuthListener(ZoomSDKAuthenticationListener listener) {
        authListeners.a(listener);
    }

    public void removeAuthListener(ZoomSDKAuthenticationListener listener) {
        authListeners.b(listener);
    }

    /**
     * Installs the native bridge on every add, so native notifications flow from the first
     * registered listener onward.
     */
    public void addNetworkListener(NetworkConnectionListener listener) {
        networkListeners.a(listener);
        PTUI.getInstance().setNetworkConnectionListener(networkConnectionListener);
    }

    public void removeNetworkListener(NetworkConnectionListener listener) {
        networkListeners.b(listener);
        // The bridge is detached only when networkListeners.c() returns 0 after removal.
        if (networkListeners.c() == 0) {
            PTUI.getInstance().setNetworkConnectionListener(null);
        }
    }

    public void setNotificationServiceEnabled(boolean shouldRun) {
        NotificationServiceHelper.a().a(shouldRun);
    }

    /**
     * On success, the Starting status is posted to the handler rather than delivered inline, so
     * auth listeners hear about it after this method has returned.
     */
    public MobileRTCSDKError startNotificationService(String deviceToken) {
        MobileRTCSDKError ret = NotificationServiceHelper.a().a(deviceToken);
        if (ret == MobileRTCSDKError.SDKERR_SUCCESS) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Starting, SDKNotificationServiceError.SDK_Notification_Service_Error_Success);
                }
            });
        }
        return ret;
    }

    /**
     * Returns SDKERR_WRONG_USAGE before successful auth; otherwise it runs the local helper
     * cleanup before asking NotificationServiceHelper to restart.
     */
    public MobileRTCSDKError restartNotificationService() {
        if (!isInitialized()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        cleanupNotificationHelper();
        return NotificationServiceHelper.a().i();
    }

    /**
     * Created on first use without any auth check; cleanupNotificationHelper relies on this field
     * being non-null.
     */
    public INotificationServiceHelper getNotificationServiceHelper() {
        if (notificationServiceHelper == null) {
            notificationServiceHelper = new NotificationServiceHelperImpl();
        }
        return notificationServiceHelper;
    }

    /**
     * Created through ShareSourceHelperFactory on first use and reused; needs no successful auth.
     */
    public ZoomSDKShareSourceHelper getShareSourceHelper() {
        if (shareSourceHelper == null) {
            shareSourceHelper = ShareSourceHelperFactory.a();
        }
        return shareSourceHelper;
    }

    public ZoomSDKVideoSourceHelper getVideoSourceHelper() {
        if (videoSourceHelper == null) {
            videoSourceHelper = new VideoSourceHelperImpl();
        }
        return videoSourceHelper;
    }

    /**
     * Iterates a snapshot array from the registry, and a null snapshot is treated as no listeners.
     * Every registry entry is cast to ZoomSDKAuthenticationListener.
     */
    private void notifyServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus status, SDKNotificationServiceError error) {
        ListenerCallback[] authListeners1 = this.authListeners.b();
        if (authListeners1 != null) {
            for (ListenerCallback authListener : authListeners1) {
                ZoomSDKAuthenticationListener listener = (ZoomSDKAuthenticationListener) authListener;
                listener.onNotificationServiceStatus(status, error);
            }
        }
    }

    private void notifyProxySetting(String status, int errCode) {
        ListenerCallback[] networkListeners1 = this.networkListeners.b();
        if (networkListeners1 != null) {
            for (int i = 0; i < networkListeners1.length; ++i) {
                NetworkConnectionListener listener = (NetworkConnectionListener) networkListeners1[i];
                // A new event is built for each listener, so a listener that changes its event
                // cannot affect what the next listener receives.
                ProxySettingEvent event = new ProxySettingEvent();
                event.b(status);
                event.a(errCode);
                listener.onProxySettingNotification(event);
            }
        }
    }

    private void notifySslCertVerify(VerifyCertEvent evt) {
        // Events without a certificate item are dropped; each listener gets its own
        // SslCertVerifyEvent wrapping the same native event.
        if (evt != null && evt.cert_item_ != null) {
            ListenerCallback[] networkListeners1 = this.networkListeners.b();
            if (networkListeners1 != null) {
                for (ListenerCallback networkListener : networkListeners1) {
                    ((NetworkConnectionListener) networkListener).onSSLCertVerifyNotification(new SslCertVerifyEvent(evt));
                }
            }
        }
    }

    public String getDomain() {
        return domain;
    }

    /**
     * The key is scoped by package name and needs appContext, which is set only by initialize's
     * setup; calling this earlier throws NullPointerException.
     */
    public String getAppVerifiedKey() {
        return appContext.getPackageName() + appVerifiedSuffix;
    }

    public String getLastVerifiedJwtKey() {
        return appContext.getPackageName() + lastVerifiedJwtSuffix;
    }

    /**
     * loggingIn is cleared before listeners run, so a listener may call tryAutoLogin again from
     * inside its callback.
     */
    public void notifyLoginResult(long error) {
        loggingIn = false;
        ListenerCallback[] authListeners1 = this.authListeners.b();
        if (authListeners1 != null) {
            for (ListenerCallback authListener : authListeners1) {
                ZoomSDKAuthenticationListener listener = (ZoomSDKAuthenticationListener) authListener;
                listener.onZoomSDKLoginResult(error);
            }
        }
    }

    /**
     * Unlike notifyIdentityExpired, this also tells the init listener, if it is still reachable.
     */
    private void notifyAuthIdentityExpired() {
        ListenerCallback[] listeners = authListeners.b();
        if (listeners != null) {
            for (ListenerCallback listener : listeners) {
                ZoomSDKAuthenticationListener l = (ZoomSDKAuthenticationListener) listener;
                l.onZoomAuthIdentityExpired();
            }
        }

        if (initListenerRef != null && initListenerRef.get() != null) {
            initListenerRef.get().onZoomAuthIdentityExpired();
        }
    }

    /**
     * The reason is not passed on; listeners only learn that the identity expired.
     */
    private void notifyIdentityExpired(long reason) {
        ListenerCallback[] listeners = authListeners.b();
        if (listeners != null) {
            for (ListenerCallback listener : listeners) {
                ZoomSDKAuthenticationListener l = (ZoomSDKAuthenticationListener) listener;
                l.onZoomIdentityExpired();
            }
        }
    }

    /**
     * Every listener receives the converted code. A successful logout, code 0, also stores an
     * empty string under key 6105, and the notification helper is cleaned up in every case.
     */
    private void notifyLogout(long error) {

        ListenerCallback[] listeners = authListeners.b();
        if (listeners != null) {
            for (ListenerCallback listener : listeners) {
                ZoomSDKAuthenticationListener l = (ZoomSDKAuthenticationListener) listener;

                l.onZoomSDKLogoutResult(error);
            }
        }

        if (error == 0) {
            ZoomMeetingSDKMemoryStorageHelper.a().a(6105, "", true);
        }

        cleanupNotificationHelper();
    }


    // Maps a native login/logout result to the code reported to the auth listeners.
    private int convertLoginError(final int error) {
        // Example: native 1001 is reported as 2, and any code not listed, such as 9999, as 100.
        switch (error) {
            case 0:
                return 0;
            case 407:
                return 5;
            case 1006:
                return 10;
            case 1019:
                return 4;
            case 1050:
                return 6;
            case 2104:
                return 1;
            case 1001:
                return 2;
            case 1002:
                return 3;
            case 3084:
                return 7;
            case 3085:
                return 8;
            case 3086:
                return 9;
            default:
                return 100;
        }
    }

    /**
     * Queued after a login result. If NotificationServiceHelper.a().c() is true, it queues a
     * second task, so the Starting status reaches listeners two handler turns after the login
     * event.
     */
    class ServiceStartTask implements Runnable {
        final ZoomSdkManager manager;

        public ServiceStartTask(ZoomSdkManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            if (NotificationServiceHelper.a().c()) {
                mainHandler.post(new ServiceStartNotifyTask(this));
            }
        }
    }
    /**
     * Reports the Starting/Success notification-service status to every auth listener on the
     * handler thread.
     */
    class ServiceStartNotifyTask implements Runnable {
        final ServiceStartTask serviceStartTask;

        public ServiceStartNotifyTask(ServiceStartTask serviceStartTask) {
            this.serviceStartTask = serviceStartTask;
        }

        @Override
        public void run() {
            notifyServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Starting, SDKNotificationServiceError.SDK_Notification_Service_Error_Success);
        }
    }


    public static String getTag() {
        return tag;
    }

}
