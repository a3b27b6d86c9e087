package logformat;

/**
 * String concatenation for log lines: labels and values appended in turn.
 */
public final class LogStringAppender {
    private LogStringAppender() {
    }

    public static StringBuilder start(String label1, int value1, String label2, int value2, String label3) {
        return new StringBuilder().append(label1).append(value1).append(label2).append(value2).append(label3);
    }

    public static StringBuilder appendField(StringBuilder builder, String label, long value, String nextLabel) {
        return builder.append(label).append(value).append(nextLabel);
    }
}
