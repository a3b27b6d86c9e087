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
}
