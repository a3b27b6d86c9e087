package us.zoom.proguard;

/** Reports an exception that was caught and not rethrown (to the log). */
public final class ZmExceptionReporter {
    private ZmExceptionReporter() {
    }

    public static void report(Throwable e) {
        Logger2.errorWithCause("ZmExceptionReporter", "caught exception", e);
    }
}
