package us.zoom.proguard;

/** Joins the parts' texts for logs; formats a format string with the first arguments. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** String.format(format, the first count arguments); label names the Kotlin call it stands for. */
    public static String format(Object[] args, int count, String format, String label) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }
}
