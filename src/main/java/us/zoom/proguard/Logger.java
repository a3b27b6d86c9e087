package us.zoom.proguard;

/** Short-form logging of the phone sinks: printf-style error lines and errors with their cause. */
public final class Logger {
    private Logger() {
    }

    /** Error-level log; the message is formatted with the arguments when there are any. */
    public static void e(String tag, String format, Object... args) {
        Logger2.e(tag, format, args);
    }

    public static void error(String tag, Throwable cause, String msg) {
        Logger2.errorWithCause(tag, msg, cause);
    }

    public static void error(String tag, String msg) {
        Logger2.e(tag, "%s", msg);
    }

    public static void warn(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    /** Debug-level log, formatted like {@link #e}. */
    public static void d(String tag, String format, Object... args) {
        android.util.Log.d(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    /** Info-level log, formatted like {@link #e}. */
    public static void i(String tag, String format, Object... args) {
        Logger2.info(tag, format, args);
    }
}
