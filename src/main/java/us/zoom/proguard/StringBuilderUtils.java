package us.zoom.proguard;

/** Appends a number and a suffix to a builder and returns the text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendToString(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** A builder holding the parts in order. */
    public static StringBuilder builder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** A builder starting with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(String.valueOf(text));
    }
}
