package us.zoom.proguard;

/** The business modules of the SDK: ready once the SDK is authenticated, gone on unInitialize. */
public final class BusinessModuleProvider {
    private static final BusinessModuleProvider INSTANCE = new BusinessModuleProvider();
    private boolean unInitialized;
    private final UserProfile userProfile = new UserProfile();

    /** The signed-in user's profile data the modules share. */
    public UserProfile getUserProfile() {
        return userProfile;
    }

    /** The modules' settings: the signed-in user's tokens (the same profile). */
    public UserProfile getSettings() {
        return userProfile;
    }

    /** The ZAK service: the signed-in user's tokens (the same profile). */
    public UserProfile getZakService() {
        return userProfile;
    }

    /** The signed-in user's tokens as the sign-in flow stores them. */
    public static final class UserProfile {
        private volatile String digitalSignageZak = "";

        /** The ZAK (user access token) sent to digital-signage and events pages; "" when none. */
        public String getDigitalSignageZak() {
            return digitalSignageZak;
        }

        /** True while a digital-signage ZAK is held (the sign-in flow or a refresh stored one). */
        public boolean isCurrentDigitalSignageZakValid() {
            return !digitalSignageZak.isEmpty();
        }

        public void setDigitalSignageZak(String zak) {
            this.digitalSignageZak = zak == null ? "" : zak;
        }
    }

    private final Module module = new Module();

    /** The signed-in account's module data. */
    public Module getModule() {
        return module;
    }

    /** The signed-in account's data the web modules send with their requests. */
    public static final class Module {
        private volatile String clusterDBName = "";

        /** The name of the account's data cluster ("" before sign-in); refresh is not needed here. */
        public String getClusterDBName(boolean refresh) {
            return clusterDBName;
        }

        public void setClusterDBName(String name) {
            clusterDBName = name == null ? "" : name;
        }
    }

    public static BusinessModuleProvider c() {
        return INSTANCE;
    }

    public static BusinessModuleProvider getInstance() {
        return INSTANCE;
    }

    /** The app runs the client as its only instance, never as a second one. */
    public boolean isSecondaryInstance() {
        return false;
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

    /** The modules are enabled while they are ready (SDK authenticated and not uninitialized). */
    public boolean isEnabled() {
        return isReady();
    }
}
