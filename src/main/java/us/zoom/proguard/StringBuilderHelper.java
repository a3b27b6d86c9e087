package us.zoom.proguard;

/** Starts a StringBuilder from a first part. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder create(String first) {
        return new StringBuilder(String.valueOf(first));
    }
}
