/*
 * Handles dialog button clicks that need no object to act on, choosing among fixed actions by the
 * kind number given at construction. Kinds 0 to 2 simply dismiss the dialog; every other kind
 * passes the dialog and the pressed button index to a static handler on another class. Because
 * kind is the only state, one instance per kind can serve any dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.fragment.ActivationCodeLoginFragment;
import com.belrozo.videobox.fragment.settings.AboutVersionHelper;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingEmergencyCallingFragment;
import com.belrozo.videobox.sip.ptt.CmmPttManager;
import com.belrozo.videobox.view.sip.PhonePBXTabFragment;
import com.belrozo.videobox.view.sip.p2t.PttMicroPhoneView;
import com.belrozo.videobox.view.sip.sms.PBXMessageSelectGroupMemberFragment;
import com.belrozo.videobox.view.sip.sms.PbxSmsFragment;
import com.belrozo.videobox.view.sip.sms.ZmPhoneChatInputFragmentBase;
import com.belrozo.videobox.view.sip.voicemail.encryption.ui.ZMEncryptDataConfirmFragment;

import us.zoom.captions.ui.ZmRequestCaptionsDialog;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector for onClick; values outside 0 to 28, including negatives, reach the default
     * captions handler.
     */
    public final int kind;

    /**
     * Stores only the kind, so the listener holds no reference to an activity or fragment.
     */
    public DialogDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Kinds 0, 1 and 2 behave the same: they close the dialog and do nothing else.
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                // From kind 3 on, the dialog and the button index i go to static methods, with no
                // instance passed.
                IMActivity.u(dialogInterface, i);
                return;
            case 4:
                ActivationCodeLoginFragment.D5(dialogInterface, i);
                return;
            case 5:
                // Kinds 5, 6 and 7 each call a different static method on AboutVersionHelper.
                AboutVersionHelper.f(dialogInterface, i);
                return;
            case 6:
                AboutVersionHelper.d(dialogInterface, i);
                return;
            case 7:
                AboutVersionHelper.e(dialogInterface, i);
                return;
            case 8:
                com.belrozo.videobox.fragment.settings.e_2.b(dialogInterface, i);
                return;
            case 9:
                PhoneSettingEmergencyCallingFragment.D5(dialogInterface, i);
                return;
            case 10:
                com.belrozo.videobox.fragment.tablet.settings.h_2.C5(dialogInterface, i);
                return;
            case 11:
                CmmPttManager.b(dialogInterface, i);
                return;
            case 12:
                // Kinds 12 and 13 pick two separate PhonePBXTabFragment handlers with the same
                // arguments.
                PhonePBXTabFragment.Q5(dialogInterface, i);
                return;
            case 13:
                PhonePBXTabFragment.G5(dialogInterface, i);
                return;
            case 14:
                PttMicroPhoneView.b(dialogInterface, i);
                return;
            case 15:
                PBXMessageSelectGroupMemberFragment.C5(dialogInterface, i);
                return;
            case 16:
                // Kinds 16, 17 and 18 each reach a separate PbxSmsFragment handler.
                PbxSmsFragment.D5(dialogInterface, i);
                return;
            case 17:
                PbxSmsFragment.H5(dialogInterface, i);
                return;
            case 18:
                PbxSmsFragment.C5(dialogInterface, i);
                return;
            case 19:
                ZmPhoneChatInputFragmentBase.I5(dialogInterface, i);
                return;
            case 20:
                // Kinds 20 to 23 share the n_2 class in the sms package, each with its own method.
                com.belrozo.videobox.view.sip.sms.n_2.i6(dialogInterface, i);
                return;
            case 21:
                com.belrozo.videobox.view.sip.sms.n_2.j6(dialogInterface, i);
                return;
            case 22:
                com.belrozo.videobox.view.sip.sms.n_2.g6(dialogInterface, i);
                return;
            case 23:
                com.belrozo.videobox.view.sip.sms.n_2.m6(dialogInterface, i);
                return;
            case 24:
                // Kinds 24 and 25 call two different ZMEncryptDataConfirmFragment handlers.
                ZMEncryptDataConfirmFragment.E5(dialogInterface, i);
                return;
            case 25:
                ZMEncryptDataConfirmFragment.D5(dialogInterface, i);
                return;
            case 26:
                // Two different classes named b_2 live in the forward and prioritization packages,
                // so the full names decide which one is called.
                com.belrozo.videobox.view.sip.voicemail.forward.b_2.C5(dialogInterface, i);
                return;
            case 27:
                com.belrozo.videobox.view.sip.voicemail.prioritization.b_2.C5(dialogInterface, i);
                return;
            case 28:
                com.belrozo.videobox.view.sip.voicemail.prioritization.b_2.F5(dialogInterface, i);
                return;
            default:
                // Kind 29 and any other unmatched value land here, so a bad kind is routed to the
                // captions dialog handler rather than ignored.
                ZmRequestCaptionsDialog.C5(dialogInterface, i);
                return;
        }
    }
}
