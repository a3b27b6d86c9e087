/*
 * Static helpers used by the listeners: UI-thread toasts and alerts, a connectivity check, version
 * comparison, timestamps, and an append-only text log in the app's files directory. Nothing here
 * keeps state between calls. writeLog reopens user_logs.txt on every call, and that is the same
 * file LogShareClickListener attaches to an e-mail chooser.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import app.dispatch.ActionRunnable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AppUtils {
    /**
     * Request URLs are built by appending a path to this base, for example "/login" in
     * ActionClickListener.
     */
    public static final String BASE_URL = "https://api.example/api/v1";
    public static final Boolean ENABLED = true;
    public static final int TIMEOUT_MS = 60000;

    /**
     * Does nothing for a non-Activity context or for an activity that is finishing or destroyed.
     * Otherwise the message is posted in an ActionRunnable with code 4, so it runs on the UI
     * thread whichever thread calls this.
     */
    public static void showToastSafely(Context context, String message) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.runOnUiThread(new ActionRunnable(4, activity, message));
    }


    /**
     * Shows a non-cancellable dialog that closes only through its Close button; a null or
     * whitespace-only message leaves just the title. It must be called on the UI thread with a
     * context that can show a window, such as an Activity.
     */
    public static void showAlert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton("Close", new DialogDismissListener(1));

        if (message != null && !message.trim().isEmpty()) {
            builder.setMessage(message);
        }

        builder.show();
    }


    /**
     * Formats the current local time on a 12-hour clock with the AM/PM marker; for example,
     * 3:07:09 in the afternoon gives 03:07:09:PM in an English locale. A new formatter is made per
     * call because SimpleDateFormat is not thread-safe.
     */
    public static String currentTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss:a");
        return sdf.format(new Date());
    }

    /**
     * Returns true only when the active network reports both the internet capability and
     * validation; a missing manager, no active network or null capabilities all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                return capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        return false;
    }

    // Compares dotted version strings part by part; missing parts count as 0
    public static boolean isVersionOlder(String appVersion, String updateVersion) {
        String[] parts1 = appVersion.split("\\.");
        String[] parts2 = updateVersion.split("\\.");
        // Trace: "1.2" against "1.2.1" compares 1=1, then 2=2, then 0<1, and returns true; equal
        // versions fall through and return false. Parts are parsed as ints, so "1.02" equals
        // "1.2", and a non-numeric part throws NumberFormatException.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = (i < parts1.length) ? Integer.parseInt(parts1[i]) : 0;
            int v2 = (i < parts2.length) ? Integer.parseInt(parts2[i]) : 0;
            if (v1 < v2) return true;
            if (v1 > v2) return false;
        }
        return false;
    }

    /**
     * Appends one line per call: a dd-MMM-yyyy hh:mm:ss:a timestamp, then " : ", then the text.
     * The file is opened in append mode and closed in finally, even when the write fails.
     */
    public static void writeLog(Context context, String text) {
        File logFile;
        try {
            Log.d("AppLog", "Log Appeared -" + text);
            logFile = new File(context.getFilesDir(), "user_logs.txt");
            Writer writer = new FileWriter(logFile, true);
            try {
                writer.append(new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss:a").format(new Date())).append(" : ").append(text).append("\n");
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("AppLog", e.toString());
        }
    }
}
