/*
 * Task posted by the click listener that runs handleNumberAction with the listener's activity and
 * number.
 */
package com.belrozo.videobox.view.sip

class SipInCallBaseActivityClickRunnable(
    private val listener: SipInCallBaseActivityClickListener
) : Runnable {
    override fun run() {
        SipInCallBaseActivity.handleNumberAction(listener.activity, listener.number)
    }
}
