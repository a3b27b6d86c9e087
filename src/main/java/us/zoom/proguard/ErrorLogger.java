package us.zoom.proguard;

import android.util.Log;

/** Records unexpected states. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Records a caught exception with its stack trace. */
    /** Same as logException. */
    public static void reportException(Throwable t) {
        logException(t);
    }

    public static void logException(Throwable t) {
        log(t == null ? "null" : android.util.Log.getStackTraceString(t));
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void log(String message) {
        Log.e("ErrorLogger", String.valueOf(message));
    }

    /**
     * Reports a misuse that is logged, not thrown.
     */
    /** Same as logMessage. */
    public static void logError(String message) {
        logMessage(message);
    }

    /** Same as logException. */
    public static void log(Throwable t) {
        logException(t);
    }

    /** Same as logException. */
    public static void report(Throwable t) {
        logException(t);
    }

    public static void report(String message) {
        Log.e("ErrorLogger", String.valueOf(message), new IllegalStateException(message));
    }
}
