/*
 * Shows a tip as a standard alert dialog with an OK button and returns it. It returns null when
 * the activity is null or already finishing.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** Shows a short tip over the current screen; links in the text stay clickable. */
public final class TipMessageUtils {
    private TipMessageUtils() {
    }

    public static AlertDialog showTip(Activity activity, CharSequence message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // The message view is looked up after show(), once the dialog's views exist; the movement
        // method lets links in a spanned message take taps.
        TextView text = dialog.findViewById(android.R.id.message);
        if (text != null) {
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }
}
