/*
 * Shows a user-facing message when run, picked by kind: a plain long toast, a logged join failure
 * with a generic toast, or an alert dialog titled with the join failure.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final int kind;
    public final Context context;
    public final String message;

    /**
     * Kind 0 with a fixed connectivity warning.
     */
    public ToastRunnable(Context context) {
        this.kind = 0;
        this.context = context;
        this.message = "Please check your internet";
    }

    public ToastRunnable(Context context, int i, String str) {
        this.kind = i;
        this.context = context;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
                return;
            case 1: {
                String str = this.message;
                // The raw message goes only to the log; the user sees a generic text.
                String str2 = "Join Meeting Failed - 152 " + str;
                Context context = this.context;
                AppUtils.writeLog(context, str2);
                AppUtils.showToastSafely(context, "Something is wrong, Please try again");
                return;
            }
            default:
                // Any kind other than 0 or 1 shows this alert.
                AppUtils.showAlert(this.context, "Join Meeting Failed - 152", this.message);
                return;
        }
    }
}
