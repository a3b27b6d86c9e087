package us.zoom.proguard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Asks the user to confirm: the positive button runs the action, the negative one only closes. */
public final class ConfirmDialogHelper {
    private ConfirmDialogHelper() {
    }

    /** Nothing is shown without a live activity. A null or empty title shows none. */
    public static void show(Activity activity, String title, String message, int positiveRes, int negativeRes,
                            DialogInterface.OnClickListener onPositive) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveRes, onPositive)
                .setNegativeButton(negativeRes, null);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
