/*
 * Concatenates a log text and a value with no separator. For example, a("id=", "7") gives "id=7",
 * and a boolean is appended as true or false.
 */
package us.zoom.proguard;

/** Joins log texts. */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static String a(String text, String value) {
        return text + value;
    }

    public static String format(String text, boolean value) {
        return text + value;
    }

    public static String concat(String text, boolean value) {
        return text + value;
    }
}
