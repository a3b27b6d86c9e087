package us.zoom.proguard;

/** The user's privacy choices: whether the SDK may write logs. */
public final class PrivacySettings {
    private static final PrivacySettings INSTANCE = new PrivacySettings();
    private boolean logEnabled = true;

    public static PrivacySettings a() {
        return INSTANCE;
    }

    public void a(boolean enable) {
        logEnabled = enable;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
