package us.zoom.proguard;

/** Whether the chat screen may show the meeting bar (off while the meeting screen itself is left for chat). */
public final class IMHelper {
    private static volatile boolean enabled = true;

    private IMHelper() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
