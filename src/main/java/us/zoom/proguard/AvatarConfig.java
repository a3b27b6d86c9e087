package us.zoom.proguard;

/** Whether contact avatars may show the contact's own picture (looked up by jid); on unless turned off. */
public final class AvatarConfig {
    private static volatile boolean enabled = true;

    private AvatarConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /** Same as isEnabled. */
    public static boolean isAvatarEnabled() {
        return isEnabled();
    }
}
