package us.zoom.proguard;

/** Log lines for caught exceptions. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The prefix in builder followed by the exception's message. */
    public static String buildMessage(Throwable e, StringBuilder builder) {
        return builder.append(e == null ? null : e.getMessage()).toString();
    }
}
