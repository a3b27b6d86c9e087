package us.zoom.proguard;

import android.util.Log;

/** Records unexpected states. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e("ErrorLogger", String.valueOf(message));
    }
}
