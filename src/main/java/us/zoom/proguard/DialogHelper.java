package us.zoom.proguard;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.activity.ZMActivity;

/** Plain alert dialogs of the phone screens. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows a dialog with up to three buttons: the first closes or declines (negative), the second is the main
     * action (positive), the third a side action (neutral). A 0 text id leaves that button out; a null listener
     * just closes the dialog. Returns null when the activity is finishing.
     */
    public static AlertDialog showDialog(ZMActivity activity, boolean cancelable, String title, String message,
                                         int negativeTextId, DialogInterface.OnClickListener negativeListener,
                                         int positiveTextId, DialogInterface.OnClickListener positiveListener,
                                         int neutralTextId, DialogInterface.OnClickListener neutralListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(cancelable);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (negativeTextId != 0) {
            builder.setNegativeButton(negativeTextId, negativeListener);
        }
        if (positiveTextId != 0) {
            builder.setPositiveButton(positiveTextId, positiveListener);
        }
        if (neutralTextId != 0) {
            builder.setNeutralButton(neutralTextId, neutralListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
