package us.zoom.proguard;

import android.util.Log;

/** Logging with printf-style messages. */
public final class Logger2 {
    private Logger2() {
    }

    /** Error-level log; the message is formatted with the arguments when there are any. */
    public static void e(String tag, String format, Object... args) {
        Log.e(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    /** Info-level log. */
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Verbose-level trace log. */
    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
