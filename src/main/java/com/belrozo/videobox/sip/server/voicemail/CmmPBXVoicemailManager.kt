/*
 * Manages voicemail filter-type selection for the PBX module through a lazily created singleton.
 * Each filter type is an Int. Type 16 lives in a local flag, while every other type is read and
 * written through the voicemail service, which is looked up again from CmmSIPModuleManager on each
 * call; a missing service reads as not selected. getDisabledTypes checks the types in typeMasks
 * against call-manager and feature-option checks, deselects the unavailable ones and returns the
 * available ones. getEnabledTypes and setTypeEnabled build on it, and type 1 is selected when
 * nothing remains selected. The class also forwards shared-relationship and voicemail-item lookups
 * to the same service.
 */
package com.belrozo.videobox.sip.server.voicemail

import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.CmmSIPModuleManager
import com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem
import com.belrozo.videobox.sip.server.CmmVoicemailService
import com.belrozo.videobox.sip.server.CmmSIPFeatureOptions
import us.zoom.proguard.CmmSIPVoiceMailItemBean
import us.zoom.proguard.CmmSIPVoiceMailSharedRelationshipBean
import us.zoom.proguard.ServiceHelper

class CmmPBXVoicemailManager private constructor() {

    /**
     * Candidate filter types checked by getDisabledTypes and disableAll; types 1 and 16 are not
     * among them.
     */
    private val typeMasks = listOf(8, 2, 4, 32, 64)

    companion object {
        const val TAG = "CmmPBXVoicemailManager"

        private val lazyInstance: Lazy<CmmPBXVoicemailManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CmmPBXVoicemailManager()
        }

        @JvmStatic
        fun getInstance(): CmmPBXVoicemailManager = lazyInstance.value

        fun resetInstance() {

        }
    }


    fun reset() {
    }

    fun clearState() {}

    // filter types
    fun disableAll() {
        // Only the types in typeMasks are cleared, and each setTypeEnabled(t, false) call may
        // reselect type 1 once nothing is left enabled.
        for (t in typeMasks) {
            if (isTypeEnabled(t)) {
                setTypeEnabled(t, false)
            }
        }
    }

    fun getEnabledTypes(): List<Int> {
        val list = mutableListOf<Int>()
        // getDisabledTypes returns the available types and deselects the unavailable ones, so this
        // result is the available types that are also currently selected.
        for (t in getDisabledTypes()) {
            if (isTypeEnabled(t)) {
                list.add(t)
            }
        }
        return list
    }

    fun getDisabledTypes(): List<Int> {
        // Returns the filter types that are available; unavailable ones are deselected
        val availableList = mutableListOf<Int>()
        for (t in typeMasks) {
            var isTypeEnable = true
            // Example: with feature 68 off, types 2 and 4 are deselected and left out. Type 8 is
            // always kept, because its branch leaves isTypeEnable true.
            when (t) {
                32 -> {
                    if (!CmmSIPCallManager.getInstance().isVoicemailFilterEnabled()){
                        isTypeEnable = false
                    }
                }
                64 -> {
                    // Type 64 needs all three feature options, 18, 129 and 130; if any one is off,
                    // it is unavailable.
                    if ((!CmmSIPFeatureOptions.isFeatureEnabled(18L)) || !CmmSIPFeatureOptions.isFeatureEnabled(
                            129L
                        ) || !CmmSIPFeatureOptions.isFeatureEnabled(
                            130L
                        )
                    ) {
                        isTypeEnable = false
                    }
                }
                2, 4 -> {
                    if (!CmmSIPFeatureOptions.isFeatureEnabled(68L)) {
                        isTypeEnable = false
                    }
                }
                8 -> {}
            }

            if (!isTypeEnable && isTypeEnabled(t)) {
                setTypeEnabled(t, false)
            }
            if (isTypeEnable) {
                availableList.add(t)
            }
        }
        if (availableList.isEmpty()) {
            setTypeEnabled(1, true)
        }

        return availableList
    }

    fun isTypeEnabled(type: Int): Boolean {
        // Type 16 never reaches the service; it reads the in-memory flag, which starts false.
        return if (type == 16) {
            enabled
        } else {
            val voicemailService = getVoicemailService()
            if (voicemailService == null) {
                false
            } else {
                voicemailService.isVoicemailFilterSelected(type)
            }
        }

    }

    private var enabled = false
    fun setTypeEnabled(type: Int, isEnable: Boolean): Boolean {
        val ret = if (type == 16) {
            enabled = isEnable
            true
        } else {
            val voicemailService = getVoicemailService()
            if (voicemailService == null) {
                false
            } else {
                voicemailService.setVoicemailSelectFilterType(type, isEnable)
            }
        }
        // Runs after either branch, even when ret is false. getEnabledTypes recomputes
        // availability, which can deselect more types, and then type 1 is set directly on the
        // service.
        if (!isEnable && getEnabledTypes().isEmpty()) { // if none is enabled, select type 1
            getVoicemailService()?.setVoicemailSelectFilterType(1, true)
        }

        return ret;
    }


    fun isEnabled(): Boolean {
        return enabled
    }

    fun isServiceEnabled(): Boolean {
        // A missing PBX module or voicemail service yields false, here and in isAvailable.
        return getVoicemailService()?.hasEnabledLineFilters()?:false
    }

    fun isAvailable(): Boolean {
        return getVoicemailService()?.hasAllLinesFilterChecked()?:false
    }

    /**
     * Returns true if any enabled type is not 1.
     */
    fun hasOnlyDefaultType(): Boolean {
        val enabledList = getEnabledTypes()
        for (t in enabledList) {
            if (t != 1) {
                return true
            }
        }
        return false
    }

    fun hasAnySharedRelationshipFlag(): Boolean {

        // True as soon as one relationship reports hasFlag(); a null or empty list gives false.
        return getSharedRelationships()?.firstOrNull{it.hasFlag()}?.let { true }?:false
    }

    fun getSharedRelationships() : List<CmmSIPVoiceMailSharedRelationshipBean>? {
       // Each proto entry is unwrapped with !!, so a null element throws a NullPointerException.
       return getVoicemailService()?.getVoicemailSharedRelationships()?.map { CmmSIPVoiceMailSharedRelationshipBean.fromProto(it!!) }
    }

    fun getVoiceMailItem(callID: String?): CmmSIPVoiceMailItem? {
        val voicemailService = getVoicemailService()
        return voicemailService?.getVoiceMailItemByCallID(callID)
    }

    fun findVoicemailItem(callID: String?): CmmSIPVoiceMailItemBean? {
        val voicemailService = getVoicemailService()
        return voicemailService?.getVoiceMailItemBean(callID)
    }


    private fun getVoicemailService(): CmmVoicemailService? {
        val phoneIntegrationService =
            (ServiceHelper.getService(CmmSIPModuleManager.Companion) as CmmSIPModuleManager).getPbxModule(false)
        return phoneIntegrationService?.getVoicemailService()

    }
}
