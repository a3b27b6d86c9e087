package us.zoom.proguard;

/** The business modules of the SDK: ready once the SDK is authenticated, gone on unInitialize. */
public final class BusinessModuleProvider {
    private static final BusinessModuleProvider INSTANCE = new BusinessModuleProvider();
    private boolean unInitialized;

    public static BusinessModuleProvider c() {
        return INSTANCE;
    }

    public static BusinessModuleProvider getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return !unInitialized && com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() == 0;
    }

    public void unInitialize() {
        unInitialized = true;
    }

    public void initialize() {
        unInitialized = false;
    }

    /** True when the modules serve a meeting (conference): a meeting is connecting or in progress. */
    public boolean g() {
        return MeetingState2.isMeetingActive();
    }
}
