/*
 * Uncaught-exception handler that turns a crash into a text report. It writes the report through
 * AppUtils.writeLog and to the Android error log under the AppCrash tag. It then passes the
 * exception on to whichever default handler was installed when the reporter was built. Building a
 * reporter captures the current default handler, so installing it as the new default keeps the
 * earlier handler in the chain.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Element 0 is the innermost frame, where the throwable was raised, so the header reads
        // like Crash at: a.B.c() (B.java:42).
        StackTraceElement lastLine = throwable.getStackTrace()[0];
        String crashLocation = "Crash at: " +
                lastLine.getClassName() + "." +
                lastLine.getMethodName() + "() (" +
                lastLine.getFileName() + ":" +
                lastLine.getLineNumber() + ")";
        printWriter.println(crashLocation);
        printWriter.println("Exception: " + throwable.toString());
        printWriter.println("---------- Stack Trace ----------");
        throwable.printStackTrace(printWriter);
        String stackTrace = stringWriter.toString();

        AppUtils.writeLog(context, stackTrace);
        Log.e("AppCrash", "App crashed!\n" + stackTrace);

        // With no earlier default handler, the crash is only logged here; otherwise the earlier
        // handler receives the same thread and throwable.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
