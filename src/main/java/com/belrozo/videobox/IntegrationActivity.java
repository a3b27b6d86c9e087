package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.sip.PhonePBXTabFragment;

import java.util.ArrayList;

import us.zoom.proguard.ConfFlowController;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfUiController;
import us.zoom.proguard.IntegrationIntents;

/** Entry for the SDK's own requests; "return to meeting" shows the meeting UI again. */
public class IntegrationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && ACTION_SIP_CALL.equals(intent.getAction())) {
            CmmSIPCallManager.getInstance().callNumber(intent.getStringExtra(EXTRA_NUMBER));
        } else if (intent != null && (ACTION_PBX_SMS_HISTORY.equals(intent.getAction())
                || ACTION_PBX_HISTORY.equals(intent.getAction()))) {
            Bundle args = new Bundle();
            args.putString(EXTRA_PHONE_TAB, ACTION_PBX_SMS_HISTORY.equals(intent.getAction()) ? PHONE_TAB_SMS : PHONE_TAB_HISTORY);
            SimpleActivity.show(this, PhonePBXTabFragment.class.getName(), args, 0, 0, false, 0);
        } else if (intent != null && IntegrationIntents.ACTION_RETURN_TO_CONF.equals(intent.getAction())) {
            ConfFlowController controller = ConfFlowManager.getController();
            if (controller instanceof ConfUiController) {
                ((ConfUiController) controller).showConfUi();
            }
        }
        finish();
    }

    /** Schema (tel:/sms: link) actions of the phone. */
    public static final String ACTION_SIP_CALL = "com.belrozo.videobox.action.SIP_CALL";
    public static final String ACTION_PBX_SMS_HISTORY = "com.belrozo.videobox.action.PBX_SMS_HISTORY";
    public static final String ACTION_PBX_HISTORY = "com.belrozo.videobox.action.PBX_HISTORY";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_URL_ACTION_TYPE = "urlActionType";
    /** Phone tab page to open: PHONE_TAB_SMS or PHONE_TAB_HISTORY. */
    public static final String EXTRA_PHONE_TAB = "phoneTab";
    public static final String PHONE_TAB_SMS = "sms";
    public static final String PHONE_TAB_HISTORY = "history";

    private static void startAction(Context context, String action, Intent extras) {
        Intent intent = new Intent(context, IntegrationActivity.class);
        intent.setAction(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A tel: link: calls the number (type is the link's action type). */
    public static void showSIPCallFromSchema(Context context, String number, int type) {
        Intent extras = new Intent();
        extras.putExtra(EXTRA_NUMBER, number);
        extras.putExtra(EXTRA_URL_ACTION_TYPE, type);
        startAction(context, ACTION_SIP_CALL, extras);
    }

    /** An sms: link without a usable target: opens the phone tab's SMS list. */
    public static void showPBXSMSHistoryFromSchema(Context context) {
        startAction(context, ACTION_PBX_SMS_HISTORY, null);
    }

    /** An sms: link while SMS is off: opens the phone tab's call history. */
    public static void showPBXHistoryFromSchema(Context context) {
        startAction(context, ACTION_PBX_HISTORY, null);
    }

    /** An sms: link with a target: opens a new conversation with the number, from the link's sender number. */
    public static void showPBXNewSMSFromSchema(Context context, PhoneProtos.CmmPBXUrlActionSMSParamProto param) {
        if (param == null) {
            return;
        }
        ArrayList<String> to = new ArrayList<>();
        to.add(param.getToNumber());
        Intent intent = new Intent(context, PBXSMSActivity.class);
        intent.putStringArrayListExtra(PBXSMSActivity.EXTRA_TO_NUMBERS, to);
        intent.putExtra(PBXSMSActivity.EXTRA_FROM_NUMBER, param.getFromNumber());
        intent.putExtra(PBXSMSActivity.EXTRA_IS_GROUP, false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
