package us.zoom.proguard;

/** Joins a text and a value for logs. */
public final class StringFormatUtil2 {
    private StringFormatUtil2() {
    }

    public static String a(String text, boolean value) {
        return text + value;
    }

    public static String concat(String text, String value) {
        return text + value;
    }

    public static String a(String text, String value) {
        return concat(text, value);
    }
}
