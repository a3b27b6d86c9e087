package com.belrozo.videobox.view.sip;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Base of the in-call screens. A number picked in the call's dialogs is either called (number action) or sent as
 * DTMF tones on the connected call (other number action); both run on the activity's main-thread handler.
 */
public class SipInCallBaseActivity extends ZMActivity {
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Calls the number; does nothing once the activity is finishing. */
    public static void handleNumberAction(SipInCallBaseActivity activity, String number) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CmmSIPCallManager.getInstance().callNumber(number);
    }

    /** Sends the number as DTMF tones on the connected call; does nothing once the activity is finishing. */
    public static void handleOtherNumberAction(SipInCallBaseActivity activity, String number) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CmmSIPCallManager.getInstance().sendDTMF(number);
    }
}
