package com.belrozo.videobox;

import android.content.Context;
import android.content.ContextWrapper;

import com.belrozo.videobox.mainboard.ZmMainBoardMgr;

/**
 * The SDK's application context: the host app's context, wrapped once initializeForSDK has run,
 * with the log settings the SDK was initialized with.
 */
public class VideoBoxApplication extends ContextWrapper {
    private static Context globalContext;
    private static VideoBoxApplication instance;
    private final boolean enableLog;
    private final int logSize;
    private final int appLocal;
    private final boolean enableGenerateDump;
    private boolean confUIPreloaded;

    private VideoBoxApplication(Context base, boolean enableLog, int logSize, int appLocal, boolean enableGenerateDump) {
        super(base);
        this.enableLog = enableLog;
        this.logSize = logSize;
        this.appLocal = appLocal;
        this.enableGenerateDump = enableGenerateDump;
    }

    public static void setZoomSDKApplicationContext(Context context) {
        globalContext = context;
    }

    /** The host app's context given to the SDK, or null before initialize. */
    public static Context getGlobalContext() {
        return globalContext;
    }

    public static VideoBoxApplication getInstance() {
        return instance;
    }

    /** Sets up the SDK's application and its main board. */
    public static void initializeForSDK(Context context, boolean enableLog, int logSize, int appLocal, boolean enableGenerateDump) {
        if (globalContext == null) {
            globalContext = context;
        }
        instance = new VideoBoxApplication(context, enableLog, logSize, appLocal, enableGenerateDump);
        ZmMainBoardMgr.getMainboard().initialize(instance);
    }

    public static void unInitializeForSDK() {
        ZmMainBoardMgr.getMainboard().unInitialize();
        instance = null;
    }

    public boolean isLogEnabled() {
        return enableLog;
    }

    public int getLogSize() {
        return logSize;
    }

    public int getAppLocal() {
        return appLocal;
    }

    public boolean isGenerateDumpEnabled() {
        return enableGenerateDump;
    }

    /** Set when a meeting link goes straight to the main board (the meeting UI is preloaded). */
    public void setConfUIPreloaded(boolean preloaded) {
        confUIPreloaded = preloaded;
    }

    public boolean isConfUIPreloaded() {
        return confUIPreloaded;
    }

    /** The SDK application; initialize must have run. */
    public static VideoBoxApplication getNonNullInstance() {
        if (instance == null) {
            throw new IllegalStateException("VideoBoxApplication is not initialized");
        }
        return instance;
    }

    /** Same as getNonNullInstance: the SDK application, as a context for starting screens. */
    public static VideoBoxApplication getNonNullSelfInstance() {
        return getNonNullInstance();
    }

    /** Same as getGlobalContext. */
    public static Context getZoomSDKApplicatonContext() {
        return getGlobalContext();
    }

    private final java.util.List<us.zoom.proguard.ConfProcessStateListener> confProcessListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Same as getNonNullInstance, as a plain context. */
    public static Context getNonNullAppContext() {
        return getNonNullInstance();
    }

    /** A meeting is running (the meeting process is up). */
    public boolean isConfProcessRunning() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getConfStatus()
                != com.belrozo.videobox.ptapp.ZmPTApp.CONF_STATUS_IDLE;
    }

    public void addConfProcessListener(us.zoom.proguard.ConfProcessStateListener listener) {
        if (!confProcessListeners.contains(listener)) {
            confProcessListeners.add(listener);
        }
    }

    public void removeConfProcessListener(us.zoom.proguard.ConfProcessStateListener listener) {
        confProcessListeners.remove(listener);
    }

    /** The meeting process is done: its listeners hear that it stopped. */
    public void stopConfService() {
        for (us.zoom.proguard.ConfProcessStateListener listener : confProcessListeners) {
            listener.onConfProcessStopped();
        }
    }

    private int stabilityServiceCrashCount;

    /** The stability service of the meeting crashed: counted and logged. */
    public void notifyStabilityServiceCrashInfo() {
        stabilityServiceCrashCount++;
        us.zoom.proguard.Logger2.w("VideoBoxApplication", "stability service crashed, count " + stabilityServiceCrashCount);
    }
}
