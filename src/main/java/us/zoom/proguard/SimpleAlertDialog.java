/*
 * Wraps the platform AlertDialog.Builder: most setters pass straight through, while the
 * centred-message flag is kept locally and applied when the dialog is shown. The private
 * constructor leaves the nested Builder as the only entry point.
 */
package us.zoom.proguard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

/** A plain alert dialog: title, message (optionally centred), a positive and an optional negative button. */
public final class SimpleAlertDialog {
    private SimpleAlertDialog() {
    }

    public static final class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Defaults to false and is read only in create().
         */
        private boolean messageCentered;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        /**
         * Kept here rather than sent to the platform builder, because create() can only apply it
         * once the message view exists.
         */
        public Builder setMessageCentered(boolean centered) {
            messageCentered = centered;
            return this;
        }

        /** The platform's default alert look. */
        public Builder useDefaultStyle() {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /**
         * Each call builds a new dialog from the same settings.
         */
        public AlertDialog create() {
            AlertDialog dialog = builder.create();
            if (messageCentered) {
                // The message TextView can only be found once the dialog is shown, so the gravity
                // is set in the show listener. This listener takes the dialog's single
                // show-listener slot, so a caller that sets its own later replaces it.
                dialog.setOnShowListener(d -> {
                    TextView message = dialog.findViewById(android.R.id.message);
                    // The lookup may find no view, so the gravity is set only when one exists.
                    if (message != null) {
                        message.setGravity(Gravity.CENTER);
                    }
                });
            }
            return dialog;
        }
    }
}
