package us.zoom.proguard;

/** String checks of the app code. */
public final class ZmStringUtils {
    private ZmStringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
