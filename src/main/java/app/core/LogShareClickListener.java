/*
 * Shares the app's user_logs.txt through an e-mail chooser when the view is tapped twice in quick
 * succession. The file is exposed as a FileProvider content URI with temporary read permission.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public final class LogShareClickListener implements android.view.View.OnClickListener {
    /**
     * Time of the previous click in epoch milliseconds; it starts at 0, so the first click never
     * shares.
     */
    public long lastClickTime;
    // A double tap within 300 ms shares the log file by e-mail
    @Override
    public final void onClick(android.view.View v) {
        long currentTime = System.currentTimeMillis();
        long currentDiff = currentTime - lastClickTime;
        // Trace: taps at t, t+200 and t+400 ms share at both the second and the third tap, because
        // lastClickTime is updated on every tap, including those that share.
        if (currentDiff < 300) {
            File logFile = new File(v.getContext().getFilesDir(), "user_logs.txt");
            // The authority must match a FileProvider declared as the package name plus
            // .fileprovider, and the file must lie in its configured paths; otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    v.getContext(),
                    v.getContext().getPackageName() + ".fileprovider",
                    logFile
            );
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "logs@mail.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "App Logs");
            intent.putExtra(Intent.EXTRA_TEXT, "Attached logs file.");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to the URI so it can open the attachment.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // If no app can handle the chooser, the exception is caught and reported with a toast.
            try {
                v.getContext().startActivity(Intent.createChooser(intent, "Send Logs via Email"));
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(v.getContext(), "No email app installed.", Toast.LENGTH_SHORT).show();
            }
        }
        lastClickTime = currentTime;
    }
}
