package us.zoom.proguard;

import android.util.Log;

/** Records unexpected states. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e("ErrorLogger", String.valueOf(message));
    }

    /**
     * Reports a misuse that is logged, not thrown.
     */
    public static void report(String message) {
        Log.e("ErrorLogger", String.valueOf(message), new IllegalStateException(message));
    }
}
