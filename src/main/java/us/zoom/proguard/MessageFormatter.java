package us.zoom.proguard;

/**
 * Builds log lines from a label and a value.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String label, int value) {
        return label + value;
    }

    public static String concat(String label, int value) {
        return label + value;
    }

    /** A line started with prefix, value and suffix, to be completed by the caller. */
    public static StringBuilder builder(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
