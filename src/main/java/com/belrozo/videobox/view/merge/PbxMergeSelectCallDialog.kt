/*
 * Merge-select dialog built around one call id: the call target, the monitored-call check, the
 * caller count and both displayed names all come from callId. Choosing a caller always opens the
 * remote call dialog for that same call.
 */
package com.belrozo.videobox.view.merge

import android.content.Context
import com.belrozo.videobox.sip.monitor.SipCallMonitor
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import us.zoom.proguard.PbxCallTarget

class PbxMergeSelectCallDialog(
    context: Context,
    val callId: String,
    private val isLocalCall: Boolean
) : PbxMergeSelectDialog(context, "", isLocalCall) {

    override fun initCallTarget() {
        mCallTarget = PbxCallTarget(callId, 0)
    }

    override fun isMonitoredCall(): Boolean {
        return SipCallMonitor.getInstance().isMonitorCall(CmmSIPCallManager.getInstance().getCallItemByCallId(callId))
    }

    override fun updateCallersView() {
        updateCallersCount(callId)
    }

    override fun updateCallerInfo() {
        mergeCallCallerName.text = getDisplayNameForCall(callId)
        mergeCalleeName.text = getSelfDisplayName(callId)
    }

    /**
     * The selectedCaller argument is ignored, so the dialog always opens for this dialog's callId.
     */
    override fun onCallerSelected(selectedCaller: String?) {
        openRemoteCallDialog(callId)
    }
}
