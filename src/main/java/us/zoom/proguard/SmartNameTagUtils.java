package us.zoom.proguard;

/**
 * Smart name tags: when a room shows the names of the people it sees, the tile's own extensions
 * (label, name tag, border, ...) hide.
 */
public final class SmartNameTagUtils {
    private static volatile boolean smartNameTagsShown;

    private SmartNameTagUtils() {
    }

    public static boolean shouldHideExtensions() {
        return smartNameTagsShown;
    }

    public static void setSmartNameTagsShown(boolean shown) {
        smartNameTagsShown = shown;
    }
}
