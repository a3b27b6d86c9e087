package logtext;

/**
 * String concatenation for log lines: starts a builder with a label, a value and the next label.
 */
public final class LogStringBuilder {
    private LogStringBuilder() {
    }

    public static StringBuilder start(String label, long value, String nextLabel) {
        return new StringBuilder().append(label).append(value).append(nextLabel);
    }

    /** The label followed by the value. */
    public static String concat(int value, String label) {
        return label + value;
    }
}
