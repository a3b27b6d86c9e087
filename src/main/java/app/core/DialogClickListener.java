/*
 * Routes a dialog button click to one of many handlers, picking the branch by the kind number
 * fixed at construction and passing the stored target along with the dialog and the pressed
 * button. Each kind expects target to be a particular type and casts it without checking, so a
 * mismatched pair throws ClassCastException only when the button is pressed. Kind 0 logs the
 * session out, kinds 1 and 2 end the app, and the rest hand the click to static methods.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;
import com.belrozo.videobox.fragment.ActivationCodeLoginFragment;
import com.belrozo.videobox.fragment.IMAddrBookListFragment;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallOutFragment;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.view.sip.emergencycall.EmergencyCallNewLocFragment;
import com.belrozo.videobox.view.sip.emergencycall.EmergencyCallSelectLocFragment;

import us.zoom.captions.ui.ZmRequestCaptionsDialog;
import us.zoom.feature.pbo.ui.ZmPBOUI;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zimmsg.draft.MMDraftsFragment;
import us.zoom.zmeetingmsg.fragment.ZmChatMultitaskingTopbar;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 16, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen handler acts on; its runtime type must match what the branch for kind
     * casts it to.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The i parameter is the DialogInterface index of the pressed button or list item,
        // forwarded unchanged to every static handler.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((SessionActivity) obj).setUserStatus();
                return;
            case 1: {
                int i2 = LoginActivity.stateCode;
                LoginActivity loginActivity = (LoginActivity) obj;
                // finish() is only requested before System.exit(0) kills the process, so later
                // lifecycle callbacks of the activity may never run.
                loginActivity.finish();
                System.exit(0);
                return;
            }
            case 2: {
                int i3 = MainActivity.stateCode;
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.finish();
                System.exit(0);
                return;
            }
            case 3:
                // The target is passed as a FragmentActivity rather than as the fragment itself.
                ActivationCodeLoginFragment.C5((FragmentActivity) obj, dialogInterface, i);
                return;
            case 4:
                IMAddrBookListFragment.C5((IMAddrBookListFragment) obj, dialogInterface, i);
                return;
            case 5:
                com.belrozo.videobox.fragment.i.C5((com.belrozo.videobox.fragment.i) obj, dialogInterface, i);
                return;
            case 6:
                // Here the target is a Kotlin Function0 callback, not a fragment instance; kind 10
                // likewise takes a Function2.
                PhoneSettingCallForwardFragment.C5((kotlin.jvm.functions.Function0) obj, dialogInterface, i);
                return;
            case 7:
                PhoneSettingCallOutFragment.C5((PhoneSettingCallOutFragment) obj, dialogInterface, i);
                return;
            case 8:
                com.belrozo.videobox.fragment.tablet.settings.g_2.C5(
                        (com.belrozo.videobox.fragment.tablet.settings.g_2) obj, dialogInterface, i);
                return;
            case 9:
                // Two casts apply in sequence, so the target must be both a ZMActivity and the
                // videobox LoginActivity.
                PTUI.b((com.belrozo.videobox.LoginActivity) ((ZMActivity) obj), dialogInterface, i);
                return;
            case 10:
                EmergencyCallNewLocFragment.C5((kotlin.jvm.functions.Function2) obj, dialogInterface, i);
                return;
            case 11:
                EmergencyCallSelectLocFragment.C5((EmergencyCallSelectLocFragment) obj, dialogInterface, i);
                return;
            case 12:
                ZmRequestCaptionsDialog.E5((ZmRequestCaptionsDialog) obj, dialogInterface, i);
                return;
            case 13:
                // The target must be an Activity that is also a FragmentActivity.
                us.zoom.captions.ui.a_2.C5((FragmentActivity) ((Activity) obj), dialogInterface, i);
                return;
            case 14:
                us.zoom.captions.ui.b_2.C5((us.zoom.captions.ui.b_2) obj, dialogInterface, i);
                return;
            case 15:
                ZmPBOUI.e((ZmPBOUI) obj, dialogInterface, i);
                return;
            case 16:
                MMDraftsFragment.D5((MMDraftsFragment) obj, dialogInterface, i);
                return;
            default:
                // Catches kind 17 and every other unmatched value, so an unexpected kind still
                // casts target to ZmChatMultitaskingTopbar.
                ZmChatMultitaskingTopbar.p((ZmChatMultitaskingTopbar) obj, dialogInterface, i);
                return;
        }
    }
}
