/*
 * Singleton that links Avaya module events to call-history UI updates and wraps requests to the
 * call-log service. Its constructor registers two listeners. A module reboot starts a staged
 * service restart, and each call-log event ends by broadcasting OnNotifyCallHistoryUpdated. The
 * delete and save methods look up the call-log service on every call and return false when the
 * Avaya module or its service is missing.
 */
package com.belrozo.videobox.sip.server

import android.os.Handler
import android.os.Looper
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.CallHistory
import com.belrozo.videobox.sip.CallHistoryMgr
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.Logger2
import us.zoom.proguard.ServiceHelper

/**
 * Avaya service helper
 */
class CmmAvayaServiceHelper {

    companion object {
        private const val TAG = "CmmAvayaServiceHelper"

        @JvmStatic
        val instance: CmmAvayaServiceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CmmAvayaServiceHelper()
        }
    }

    private val handler : Handler = Handler(Looper.getMainLooper())

    private val avayaModuleListenerUI = object : IAvayaModuleListenerUI.IAvayaModuleListener {
        override fun onReboot() {
            Logger2.e(TAG, "OnReboot")
            reboot()
        }
    }

    private val avayaCallLogServiceListenerUI = object : IAvayaCallLogServiceListenerUI.CmmSipCallStatusUIListener {
        override fun onRefreshCallHistory(historyList: List<PhoneProtos.CallHistoryProto>) {
            notifyCallHistoryUpdated()
        }

        override fun onDeletedCallHistoryEx(
            type: Int,
            inputList: List<PhoneProtos.DeleteCallHistoryInput>
        ) {
            notifyCallHistoryUpdated()
        }

        override fun onDeletedAllCallHistory(type: Int) {
            notifyCallHistoryUpdated()
        }

        override fun onNewCallLogGenerated(callHistoryProto: PhoneProtos.CallHistoryProto) {
            // If fromProto returns null, the history steps are skipped, but the update broadcast
            // below still happens.
            val callHistory: CallHistory? = CallHistory.fromProto(callHistoryProto)
            if (callHistory != null) {
                // A state of 1 triggers OnMissedCallHistoryChanged(0) before any other handling.
                if (callHistory.getState() == 1) {
                    ISIPCallRepositoryEventSinkListenerUI.getInstance().OnMissedCallHistoryChanged(0)
                }
                val buddyJid: String? = callHistory.getBuddyJid()
                // Only histories with a null or blank buddy JID are re-resolved through
                // updateZOOMDisplayName. A history is saved back in legacy form only if that call
                // filled in a JID. For example, "" becoming non-blank leads to a save, while
                // still-blank does not.
                if (buddyJid == null || buddyJid.isBlank()) {
                    callHistory.updateZOOMDisplayName()
                    val buddyJid2: String? = callHistory.getBuddyJid()
                    if (buddyJid2 != null && !buddyJid2.isBlank()) {
                        saveHistoryLegacy(callHistory)
                    }
                }
            }

            notifyCallHistoryUpdated()
        }
    }

    init {
        // Registration happens when instance is first accessed. Events raised before that reach
        // neither listener.
        IAvayaModuleListenerUI.instance.addListener(avayaModuleListenerUI)
        IAvayaCallLogServiceListenerUI.instance.addListener(avayaCallLogServiceListenerUI)
    }

    fun deleteHistory(callHistory: CallHistory?): Boolean {
        val module = ServiceHelper.getService(CmmSIPModuleManager.Companion)
        val serviceImpl = module.getAvayaModule(false)?.getCallLogService()
            ?: return false
        // The service is looked up before the null check. A null history returns false either way.
        return if (callHistory == null) false else serviceImpl.requestDeleteCallHistoryEx(listOf(callHistory))
    }

    fun saveHistoryLegacy(callHistory: CallHistory?): Boolean {
        val module = ServiceHelper.getService(CmmSIPModuleManager.Companion)
        val serviceImpl = module.getAvayaModule(false)?.getCallLogService()
            ?: return false
        return if (callHistory == null) false else serviceImpl.updateCallHistory(
            CallHistoryMgr.toLegacyCallHistory(
                callHistory
            )
        )
    }

    fun deleteAllHistories(): Boolean {
        val module = ServiceHelper.getService(CmmSIPModuleManager.Companion)

        val serviceImpl = module.getAvayaModule(false)?.getCallLogService()
            ?: return false
        return serviceImpl.requestDeleteAllCallHistory()
    }

    /**
     * delete histories.
     * @param selectedList the call history list.
     */
    fun deleteHistories(selectedList: List<CallHistory>): Boolean {
        val module = ServiceHelper.getService(CmmSIPModuleManager.Companion)
        val serviceImpl = module.getAvayaModule(false)?.getCallLogService()
            ?: return false
        return serviceImpl.requestDeleteCallHistoryEx(selectedList)
    }

    private fun notifyCallHistoryUpdated() {
        IAvayaCallLogServiceListenerUI.instance.OnNotifyCallHistoryUpdated()
    }

    fun reboot() {
        val manager = CmmSIPCallManager.getInstance()
        // Each call starts a coroutine on a new MainScope. It prepares the service, releases it,
        // waits 500 ms, then restarts it. Repeated reboots run as separate coroutines that can
        // interleave.
        MainScope().launch {
            manager.prepareAvayaReboot()
            manager.releaseAvayaService()
            delay(500L)
            manager.restartAvayaService()
        }
    }


}
