/*
 * Task posted by the other-click listener that runs handleOtherNumberAction with the listener's
 * activity and number.
 */
package com.belrozo.videobox.view.sip

class SipInCallBaseActivityOtherClickRunnable(
    private val listener: SipInCallBaseActivityOtherClickListener
) : Runnable {
    override fun run() {
        SipInCallBaseActivity.handleOtherNumberAction(listener.activity, listener.number)
    }
}
