package us.zoom.proguard;

/** String building helpers. */
public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    /** The three parts joined; a null part counts as "null", as string concatenation does. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
