/*
 * Dispatches a dialog button press to a handler chosen by an integer code, passing it the owner, a
 * data object and the dialog's own arguments. Three constructors fill the same fields: a general
 * one, one that stores a store-page link as data for the app's own activities, and one fixed to
 * code 13 for a file-list holder. Codes 0 and 1 open the data string as a link from LoginActivity
 * or MainActivity. The other codes forward to static methods on the owner's class, with the data
 * cast to the type each one expects.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.view.sip.SipDialKeyboardFragment;
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailContentView;
import com.belrozo.videobox.view.sip.coverview.PBXVoicemailContentView$k;
import com.belrozo.videobox.view.sip.coverview.PhonePBXListCoverSummaryView;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMessageItem;
import com.belrozo.videobox.view.sip.sms.SmsScheduleMsgListFragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.zimmsg.chatlist.MMChatsListFragment;
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment;
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment$i;
import us.zoom.zmsg.deeplink.DeepLinkViewModel;
import us.zoom.zmsg.fragment.MMChatInputFragment;
import us.zoom.zmsg.model.MMZoomFile;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Branch code read by onClick; 0 to 14 have cases, and any other value falls to the default.
     */
    public final int id;
    public final Object owner;
    /**
     * Extra argument for the branch, cast per code: a link string for codes 0 and 1, and other
     * objects elsewhere.
     */
    public final Object data;
    public DialogActionListener(int id, Object owner, Object data) {
        this.id = id;
        this.owner = owner;
        this.data = data;
    }

    // Opens the app's store page when confirmed
    public DialogActionListener(androidx.appcompat.app.AppCompatActivity owner, int id) {
        this.id = id;
        this.owner = owner;
        this.data = "https://play.google.com/store/apps/details?id=com.example.streamapp";
    }
    /**
     * Always uses code 13, whose branch passes the string first and the holder second.
     */
    public DialogActionListener(String str, MMSessionFilesFragment.b_2 holder) {
        this.id = 13;
        this.data = str;
        this.owner = holder;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Object presistent = this.data;
        Object obj = this.owner;
        switch (this.id) {
            case 1:
                int i = MainActivity.STATE_CODE;
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                // Opens the stored string with ACTION_VIEW; Uri.parse does not validate it, so the
                // data must already be a well-formed URI string.
                Intent i0 = new Intent(Intent.ACTION_VIEW, Uri.parse((String) presistent));
                mainActivity.startActivity(i0);
                return;
            case 0:
                int i_0 = LoginActivity.STATE_CODE;
                LoginActivity loginActivity = (LoginActivity) obj;
                loginActivity.getClass();
                Intent i02 = new Intent(Intent.ACTION_VIEW, Uri.parse((String) presistent));
                loginActivity.startActivity(i02);
                return;
            case 2:
                // Codes 2 to 14 and the default pass the owner, data, dialog and button on; a
                // mismatch between the code and the stored objects fails the cast before the
                // handler runs.
                IMActivity.v((IMActivity) obj, (DeepLinkViewModel.a_2) presistent, dialog, id);
                return;
            case 3:
                SipDialKeyboardFragment.E5((SipDialKeyboardFragment) obj, (String) presistent, dialog, id);
                return;
            case 4:
                PBXVoicemailContentView.d((PBXVoicemailContentView) obj, (String) presistent, dialog, id);
                return;
            case 5:
                PBXVoicemailContentView$k.b((PBXVoicemailContentView) obj, (PhoneProtos.CmmSIPCallVoicemailIntentProto) presistent, dialog, id);
                return;
            case 6:
                PhonePBXListCoverSummaryView.b((PhonePBXListCoverSummaryView) obj, (ZMActivity) presistent, dialog, id);
                return;
            case 7:
                SmsScheduleMsgListFragment.D5((SmsScheduleMsgListFragment) obj, (SmsScheduleMessageItem) presistent, dialog, id);
                return;
            case 8:
                com.belrozo.videobox.view.sip.sms.n_2.n6((com.belrozo.videobox.view.sip.sms.n_2) obj, (PhoneProtos.PBXMessageTemplate) presistent, dialog, id);
                return;
            case 9:
                com.belrozo.videobox.view.sip.sms.n_2.f6((com.belrozo.videobox.view.sip.sms.n_2) obj, (Pair) presistent, dialog, id);
                return;
            case 10:
                com.belrozo.videobox.view.sip.voicemail.forward.b_2.D5((com.belrozo.videobox.view.sip.voicemail.forward.b_2) obj, (PhoneProtos.CmmPbxShareMemberList) presistent, dialog, id);
                return;
            case 11:
                MMChatsListFragment.C5((MMChatsListFragment) obj, (ZMMenuAdapter) presistent, dialog, id);
                return;
            case 12:
                MMSessionFilesFragment.J5((MMSessionFilesFragment) obj, (String) presistent, dialog, id);
                return;
            case 13:
                MMSessionFilesFragment.b_2.C5((String) presistent, (MMSessionFilesFragment.b_2) obj, dialog, id);
                return;
            case 14:
                MMSessionFilesFragment$i.b((MMSessionFilesFragment) obj, (MMZoomFile) presistent, dialog, id);
                return;
            default:
                // Any unlisted code ends up here and needs an MMChatInputFragment owner with
                // String data.
                MMChatInputFragment.W5((MMChatInputFragment) obj, (String) presistent, dialog, id);
                return;
        }
    }
}
