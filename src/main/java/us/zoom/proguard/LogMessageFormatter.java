package us.zoom.proguard;

/**
 * Builds log lines from a label and a number.
 */
public final class LogMessageFormatter {
    private LogMessageFormatter() {
    }

    public static String format(String label, long value) {
        return label + value;
    }

    public static String concat(String label, long value) {
        return format(label, value);
    }
}
