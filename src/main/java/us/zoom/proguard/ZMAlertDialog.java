/*
 * Builds an AlertDialog from string resource ids. The Builder collects a title, a message, an
 * optional positive and negative button and the cancel behaviour, and create() applies them to a
 * new dialog, which the caller then shows.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog: title, message and up to three buttons, built with {@link Builder}. */
public class ZMAlertDialog extends AlertDialog {

    protected ZMAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Both cancel settings default to true, so a dialog built with no setters can be dismissed
         * by back or by touching outside.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean verticalOptionStyle;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The text is looked up here with the builder's context, so an unknown id throws now
         * rather than at create.
         */
        public Builder setTitle(int titleId) {
            title = context.getString(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getString(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /** The buttons are stacked one above the other instead of side by side. */
        public Builder setVerticalOptionStyle(boolean vertical) {
            verticalOptionStyle = vertical;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getString(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getString(textId);
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current fields, so one builder can make several
         * dialogs.
         */
        public ZMAlertDialog create() {
            ZMAlertDialog dialog = new ZMAlertDialog(context);
            dialog.setTitle(title);
            // The title is set even when null. The message and each button are set only when
            // given, so a button without text does not appear.
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            // Touching outside can cancel only a cancelable dialog. With setCancelable(false) and
            // setCanceledOnTouchOutside(true), this passes false.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            if (verticalOptionStyle) {
                // The button panel exists only once the dialog is shown, so the change of
                // orientation waits for the show event.
                dialog.setOnShowListener(d -> {
                    // The positive button's parent is taken as the panel. Without a positive
                    // button, nothing changes.
                    android.view.View panel = dialog.getButton(BUTTON_POSITIVE) == null ? null
                            : (android.view.View) dialog.getButton(BUTTON_POSITIVE).getParent();
                    // Only a LinearLayout panel is turned vertical; any other layout keeps its
                    // arrangement.
                    if (panel instanceof android.widget.LinearLayout) {
                        ((android.widget.LinearLayout) panel).setOrientation(android.widget.LinearLayout.VERTICAL);
                    }
                });
            }
            return dialog;
        }
    }
}
