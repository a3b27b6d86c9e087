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

    /** Info-level log of a message the caller already formatted. */
    public static void logFormatted(String tag, String msg) {
        log(tag, msg);
    }

    /** Verbose-level trace log. */
    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public static void log(String tag, Throwable cause, String msg) {
        Log.i(tag, String.valueOf(msg), cause);
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    private static com.belrozo.cmmlib.Logger logger;

    /** Sets the engine logger that receives the SDK's logs as well. */
    public static void a(com.belrozo.cmmlib.Logger engineLogger) {
        logger = engineLogger;
    }

    /** Debug-level log (a is the short name). */
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Error-level log (b is the short name).*/
    public static void b(String tag, String msg) {
        error(tag, msg);
    }

    public static void b(String tag, Throwable cause, String msg) {
        errorWithCause(tag, msg, cause);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        if (logger != null) {
            logger.log(Log.ERROR, tag, String.valueOf(msg));
        }
    }

    public static void errorWithArgs(String tag, String msg, Object[] args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        if (args != null) {
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
        }
        error(tag, sb.toString());
    }

    public static void errorWithCause(String tag, String msg, Throwable cause) {
        Log.e(tag, String.valueOf(msg), cause);
        if (logger != null) {
            logger.log(Log.ERROR, tag, msg + ": " + cause);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String format, Object... args) {
        log(tag, format, args);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Throwable cause, String msg) {
        errorWithCause(tag, msg, cause);
    }

    public static void error(String tag, Throwable cause, String msg) {
        errorWithCause(tag, msg, cause);
    }

    public static void error(String tag, String msg, Throwable cause) {
        errorWithCause(tag, msg, cause);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    /** Logs msg followed by args as an error. */
    public static void error(String tag, String msg, Object... args) {
        errorWithArgs(tag, msg, args);
    }

    /** Same as warn. */
    public static void f(String tag, String msg) {
        warn(tag, msg);
    }

    /** Sets the engine logger that receives the SDK's logs as well (the meeting process's name for a). */
    public static void bindLogger(com.belrozo.cmmlib.Logger engineLogger) {
        a(engineLogger);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    /** Same as log (the meeting bars' name). */
    public static void logInfo(String tag, String msg) {
        log(tag, msg);
    }

    /** Same as logFormatted (the top bar's name). */
    public static void logFormat(String tag, String msg) {
        logFormatted(tag, msg);
    }

    /** Same as warn (the scene pager's name). */
    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }
}
