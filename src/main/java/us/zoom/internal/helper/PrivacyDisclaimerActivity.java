/*
 * Shows a disclaimer supplied by the server in a dialog over this activity and reports the user's
 * answer back. startActivity packs the info into the launch intent, and onCreate reads it back and
 * builds the dialog. Every way of closing the dialog goes through passOn before the activity
 * finishes.
 */
package us.zoom.internal.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.confapp.CustomizeInfo;

import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.proguard.ConfInstanceMgr;

/** Shows a disclaimer the server asks for; the user accepts it or declines (sign-in stops). */
public class PrivacyDisclaimerActivity extends Activity {
    /**
     * Key shared by startActivity and onCreate; the info travels as a Serializable extra.
     */
    static final String EXTRA_INFO = "customize_info";
    /**
     * Stays false until OK is pressed. The cancel button and dismissing the dialog leave it false,
     * so passOn treats both as a decline.
     */
    private boolean accepted;

    public static void startActivity(Context context, CustomizeInfo info) {
        if (context == null || info == null) {
            return;
        }
        Intent intent = new Intent(context, PrivacyDisclaimerActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        // Android requires the new-task flag when an activity is started from a context that is
        // not itself an activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomizeInfo info = (CustomizeInfo) getIntent().getSerializableExtra(EXTRA_INFO);
        // A launch that carries no info, for example one not made through startActivity, closes at
        // once without calling passOn.
        if (info == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(info.title)
                .setMessage(info.description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    accepted = true;
                    passOn(info);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    passOn(info);
                    finish();
                })
                .setOnCancelListener(dialog -> {
                    passOn(info);
                    finish();
                })
                .show();
    }

    /** A join-meeting disclaimer (type 2) hands the answer to the meeting; a declined sign-in one (type 1) signs out. */
    private void passOn(CustomizeInfo info) {
        // Any type other than 1 or 2 gets no reply, and an accepted type 1 does nothing.
        if (info.getType() == 2) {
            ConfInstanceMgr.getInstance().getDefaultConfInst().agreeJoinMeetingDisclaimer(accepted);
        } else if (info.getType() == 1 && !accepted) {
            ZoomSdkManager.getInstance().logoutZoom();
        }
    }

    public boolean isAccepted() {
        return accepted;
    }
}
