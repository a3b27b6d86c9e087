package us.zoom.zapp.jni.common;

import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ZappOpenAppCallback;
import us.zoom.zapp.protos.ZappProtos;

/**
 * The app engine's common facade: it keeps the launcher app's context of each client instance
 * (0 main client, 1 second instance) as the engine reports it, and answers the pages asking for it.
 */
public class CommonZapp implements ICommonZapp {
    /** Error code answered when the engine has no launcher context for the instance. */
    public static final int ERROR_NO_LAUNCHER_CONTEXT = 1;

    private final Map<Integer, ZappProtos.ZappContext> launcherContexts = new HashMap<>();

    /** The engine's report of the launcher app's context of instanceType. */
    public synchronized void onLauncherContextChanged(int instanceType, ZappProtos.ZappContext context) {
        if (context == null) {
            launcherContexts.remove(instanceType);
        } else {
            launcherContexts.put(instanceType, context);
        }
    }

    /** Answers callback with the launcher context of instanceType, or with an error when there is none. */
    public void getZappLauncherContext(int instanceType, ZappOpenAppCallback callback) {
        if (callback == null) {
            return;
        }
        ZappProtos.ZappContext context;
        synchronized (this) {
            context = launcherContexts.get(instanceType);
        }
        if (context == null) {
            callback.onOpenAppResult(ERROR_NO_LAUNCHER_CONTEXT);
            return;
        }
        callback.onOpenAppResult(0);
        callback.onZappContextLoaded(context);
    }

    /** Answer of verifyUrl for a navigation that leaves the app's site (https on the current host). */
    public static final int VERIFY_URL_OUTSIDE = 2;

    /**
     * A navigation stays in the app's web view when it is https on the host of the page the app
     * shows now; anything else (another host, plain http, other schemes) is opened outside.
     */
    @Override
    public int verifyUrl(ZappProtos.ZappVerifyUrl param) {
        if (param == null) {
            return VERIFY_URL_OUTSIDE;
        }
        android.net.Uri current = android.net.Uri.parse(param.getCurrentUrl());
        android.net.Uri target = android.net.Uri.parse(param.getRedirectUrl());
        String host = current.getHost();
        if (!"https".equalsIgnoreCase(target.getScheme()) || host == null || !host.equalsIgnoreCase(target.getHost())) {
            return VERIFY_URL_OUTSIDE;
        }
        return 0;
    }

    // Apps of the user and the app pages' requests.

    /** Error code answered when the user has no app of the asked id. */
    public static final int ERROR_APP_NOT_FOUND = 3;

    private final Map<String, ZappProtos.ZappContext> apps = new java.util.LinkedHashMap<>();
    private final java.util.List<String> jsEvents = new java.util.ArrayList<>();
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The engine's report of an app the user has (added or changed); null context removes appId. */
    public synchronized void onAppContextChanged(String appId, ZappProtos.ZappContext context) {
        if (context == null) {
            apps.remove(appId);
        } else {
            apps.put(appId, context);
        }
    }

    public synchronized ZappProtos.ZappContext getAppContext(String appId) {
        return apps.get(appId);
    }

    /**
     * Opens appId for callback (answered later, on the main thread): an unknown app gets
     * ERROR_APP_NOT_FOUND; without targetUrl the app's context comes back; with one, the verdict
     * whether targetUrl may load in the app (https on the host of the app's home page), with the
     * app's headers as post tokens.
     */
    public void openApp(String appId, String targetUrl, ZappOpenAppCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            ZappProtos.ZappContext context = getAppContext(appId);
            if (context == null) {
                callback.onOpenAppResult(ERROR_APP_NOT_FOUND);
                return;
            }
            if (targetUrl == null || targetUrl.isEmpty()) {
                callback.onOpenAppResult(0);
                callback.onZappContextLoaded(context);
                return;
            }
            boolean ok = verifyUrl(ZappProtos.ZappVerifyUrl.newBuilder().setCurrentAppId(appId)
                    .setCurrentUrl(context.getHomeUrl()).setRedirectUrl(targetUrl).build()) == 0;
            callback.onOpenAppResult(ok ? 0 : VERIFY_URL_OUTSIDE);
            callback.onVerifyUrlResult(appId, targetUrl, ok, context.getHttpsHeadersMap());
        });
    }

    /** Opens the launcher of inst: its context goes to ui (later, on the main thread). */
    public void openAppLauncher(us.zoom.zapp.data.ZappAppInst inst, us.zoom.proguard.ZappCommonViewModel ui) {
        if (ui == null) {
            return;
        }
        mainHandler.post(() -> getZappLauncherContext(inst.ordinal(), new ZappOpenAppCallback() {
            @Override
            public void onOpenAppResult(int errorCode) {
            }

            @Override
            public void onZappContextLoaded(ZappProtos.ZappContext context) {
                ui.onLauncherContext(context);
            }
        }));
    }

    /**
     * The launcher page of inst asked to add appId: the launcher (inst's default UI) is asked to
     * show the app's install page. False when no launcher listens.
     */
    public boolean requestInstall(us.zoom.zapp.data.ZappAppInst inst, String appId, String installUrl, int launchMode) {
        us.zoom.proguard.ZappCommonViewModel ui = inst.sdkService().getDefaultCommonCallbackUI();
        if (ui == null) {
            return false;
        }
        ui.onAuthInfo(ZappProtos.ZappAuthInfo.newBuilder().setAppId(appId).setInstallUrl(installUrl)
                .setLaunchMode(launchMode).build());
        return true;
    }

    /**
     * The user answered appId's install page: when granted the app becomes the user's (its home
     * page homeUrl); inst's launcher hears the result either way.
     */
    public void onAuthorizeDone(us.zoom.zapp.data.ZappAppInst inst, String appId, boolean granted, String homeUrl,
            String reason) {
        if (granted) {
            onAppContextChanged(appId, ZappProtos.ZappContext.newBuilder().setAppId(appId).setHomeUrl(homeUrl).build());
        }
        us.zoom.proguard.ZappCommonViewModel ui = inst.sdkService().getDefaultCommonCallbackUI();
        if (ui != null) {
            ui.onAuthResult(ZappProtos.ZappAuthorizeResult.newBuilder().setAppId(appId).setResult(granted)
                    .setTargetUrl(homeUrl == null ? "" : homeUrl).setReason(reason == null ? "" : reason).build());
        }
    }

    /** Tells appId's page that the context it runs in changed. */
    public void triggerJsEventOnRunningContextChange(String appId) {
        synchronized (jsEvents) {
            jsEvents.add("onRunningContextChange:" + appId);
        }
    }

    /** Tells the app pages that appId (web view webviewId) was opened or closed. */
    public void triggerJsEventOpenCloseApp(String appId, String webviewId, boolean open) {
        synchronized (jsEvents) {
            jsEvents.add((open ? "onOpenApp:" : "onCloseApp:") + appId + "/" + webviewId);
        }
    }
}
