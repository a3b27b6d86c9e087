package us.zoom.proguard;

/** Appends parts to a builder and returns the text. */
public final class StringConcatUtils {
    private StringConcatUtils() {
    }

    public static String appendAndBuild(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
