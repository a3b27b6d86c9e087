package us.zoom.proguard;

import android.app.Activity;
import android.app.AlertDialog;

/** Plain alert dialogs. */
public final class AlertDialogUtils {
    private AlertDialogUtils() {
    }

    /** Shows title and message with one button (okText) that closes the dialog. */
    public static AlertDialog showDialog(Activity activity, String title, String message, String okText) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .create();
        dialog.show();
        return dialog;
    }
}
