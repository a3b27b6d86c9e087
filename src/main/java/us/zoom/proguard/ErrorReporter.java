package us.zoom.proguard;

/** Reports an unexpected state (such as engine bytes that do not parse); it is logged, not thrown. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        ErrorLogger.report(message);
    }
}
