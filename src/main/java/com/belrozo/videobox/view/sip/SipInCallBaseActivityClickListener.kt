/*
 * Handles a dialog button press: it sends UI event 55 to the call manager, then posts a runnable
 * to the activity's handler to run handleNumberAction later. The which argument is ignored.
 */
package com.belrozo.videobox.view.sip

import android.content.DialogInterface
import com.belrozo.videobox.sip.server.CmmSIPCallManager

class SipInCallBaseActivityClickListener(
    val activity: SipInCallBaseActivity,
    val number: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CmmSIPCallManager.getInstance().sendUiEvent(55)
        activity.mHandler.post(
            SipInCallBaseActivityClickRunnable(this)
        )
    }
}
