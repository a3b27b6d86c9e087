package us.zoom.proguard;

/** Joins a text, a number and a text for logs. */
public final class StringIntConcatUtil {
    private StringIntConcatUtil() {
    }

    public static String concat(String text, int value, String suffix) {
        return text + value + suffix;
    }
}
