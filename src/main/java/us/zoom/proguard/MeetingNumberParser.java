package us.zoom.proguard;

/** Reads a meeting number typed or sent as text. */
public final class MeetingNumberParser {
    private MeetingNumberParser() {
    }

    /** The number with spaces and dashes dropped (as "123 456-789" is shown); 0 when it is no number. */
    public static long parse(String text) {
        if (text == null) {
            return 0;
        }
        String digits = text.replace(" ", "").replace("-", "");
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
