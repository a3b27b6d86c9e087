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
}
