package us.zoom.proguard;

/**
 * Builds log lines from a prefix and a value.
 */
public final class MessageFormatHelper {
    private MessageFormatHelper() {
    }

    public static String formatException(String prefix, Exception e) {
        return prefix + e;
    }

    public static String append(String prefix, Exception e) {
        return formatException(prefix, e);
    }

    public static String concat(String prefix, Exception e) {
        return formatException(prefix, e);
    }
}
