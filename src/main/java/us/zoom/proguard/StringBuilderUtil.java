package us.zoom.proguard;

/** Appends a number and a suffix to a builder and returns the text. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendToString(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
