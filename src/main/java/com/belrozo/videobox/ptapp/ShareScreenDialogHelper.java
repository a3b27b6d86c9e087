/*
 * Shows a dialog naming the sharing key and, only if the user confirms, starts a direct share of
 * this screen with that key and the audio choice through the conference app.
 */
package com.belrozo.videobox.ptapp;

import android.app.Activity;
import android.app.AlertDialog;

import us.zoom.videomeetings.R;

/** Asks the user to confirm sharing this screen straight to a room (by its sharing key), then starts it. */
public final class ShareScreenDialogHelper {
    private static final ShareScreenDialogHelper INSTANCE = new ShareScreenDialogHelper();

    private ShareScreenDialogHelper() {
    }

    public static ShareScreenDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showShareScreen(Activity activity, String shareKey, boolean shareAudio) {
        // No dialog is built for a null or finishing activity, so nothing starts.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null key shows as empty text in the message, but the positive button passes the raw
        // key, null included, to startDirectShare; cancel just closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.zm_direct_share_confirm, shareKey == null ? "" : shareKey))
                .setPositiveButton(R.string.zm_direct_share_btn, (d, w) ->
                        ZmPTApp.getInstance().getConfApp().startDirectShare(shareKey, shareAudio))
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .show();
    }
}
