/*
 * Wraps a native PBX module handle and gives Kotlin callers typed access to the services behind
 * it. Every public method first reads the handle from the base class and, when it is zero, returns
 * null, false or zero, or simply returns, without touching native code. Calls that carry data
 * serialize their proto message with toByteArray and pass the bytes plus the handle to a private
 * external function. Getters ask native code for a sub-object handle and wrap it only when that
 * handle is non-zero. Listener calls make sure the listener object has its own native handle,
 * calling init() on it when needed, before passing that handle across.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.efax.PBXFaxService
import com.belrozo.videobox.sip.monitor.ISIPMonitorMgrAPI
import com.belrozo.videobox.sip.ptt.IPTTService
import com.belrozo.videobox.sip.server.history.CmmBlockService
import com.belrozo.videobox.sip.server.history.CmmCallLogService
import com.belrozo.videobox.sip.server.history.CmmRecordingService
import com.belrozo.videobox.sip.shortcut.IPhoneAppShortcutAPI
import com.belrozo.videobox.view.sip.billing.listener.CmmBillingListener
import us.zoom.proguard.Logger2

/**
 * The constructor handle goes to IModuleBase; the methods below read it back through
 * getNativeHandle() instead of keeping their own copy, so each call checks the value current at
 * that moment.
 */
class IPBXModule(nativeHandle: Long) : IModuleBase(nativeHandle) {

    companion object {
        /**
         * Zero marks an absent native object, both for this module's handle and for every handle
         * the getter externals return; it is compared as ZERO.toLong() because the handles are
         * Long.
         */
        const val ZERO = 0
    }

    /**
     * Returns false without any native call when the module has no handle; otherwise userId is
     * passed unchanged with the serialized configuration, and the Boolean from
     * initModuleForPushCallImpl is returned as is.
     */
    fun initModuleForPushCall(userId: String, configuration: PhoneProtos.CmmSipCallSDKConfigurationProto): Boolean {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            false
        } else {
            val rawData = configuration.toByteArray()
            initModuleForPushCallImpl(nativeHandle, userId, rawData)
        }
    }

    /**
     * Sends the single network the device is currently using; with a zero module handle the update
     * is dropped silently, so the caller gets no sign that it was not delivered.
     */
    fun updateCurrentUsingNetworkInfo(networkInfo: PhoneProtos.NetworkInfo) {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val rawData = networkInfo.toByteArray()
        updateCurrentUsingNetworkInfoImpl(nativeHandle, rawData)
    }

    /**
     * Same pattern as updateCurrentUsingNetworkInfo, but for the whole list of networks, which is
     * serialized as one NetworkInfoList message rather than sent as one call per entry.
     */
    fun updateNetworkInfo(networkInfoList: PhoneProtos.NetworkInfoList) {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val rawData = networkInfoList.toByteArray()
        updateNetworkInfoImpl(nativeHandle, rawData)
    }

    /**
     * Serializes the realtime log record and passes it to native code; when the handle is zero
     * nothing is sent and nothing is reported.
     */
    fun uploadRealtimeLog(realTimeLogProto: PhoneProtos.CmmSIPRealtimeLogProto) {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val rawData = realTimeLogProto.toByteArray()
        uploadRealtimeLogImpl(nativeHandle, rawData)
    }

    /**
     * Forwards a billing report as serialized bytes; like the other update calls it returns Unit,
     * so a zero handle simply means the report is skipped.
     */
    fun reportBillingHour(billingProto: PhoneProtos.CmmPBXBillingProto) {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val rawData = billingProto.toByteArray()
        reportBillingHourImpl(nativeHandle, rawData)
    }

    /**
     * Registers a billing listener with native code, or passes a zero listener handle when
     * billingListener is null. A listener that is not yet initialized is initialized here first,
     * so callers do not need to call init() themselves.
     */
    fun setBillingListener(billingListener: CmmBillingListener?) {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        // A null listener still reaches native code, as handle 0, instead of returning early the
        // way a zero module handle does.
        if (billingListener == null) {
            setBillingListenerImpl(getNativeHandle(), ZERO.toLong())
            return
        }

        when {
            // The branches are tested in order. An already initialized listener reuses its
            // mNativeHandler; otherwise init() runs inside the next condition, and only a non-zero
            // result lets the else branch read mNativeHandler.
            billingListener.initialized() -> {
                setBillingListenerImpl(getNativeHandle(), billingListener.mNativeHandler)
            }
            // When init() returns 0 the listener has no native handle, so the error is logged and
            // setBillingListenerImpl is not called at all.
            billingListener.init() == ZERO.toLong() -> {
                Logger2.e("CmmBillingListener", "init failed")
            }
            else -> {
                // Reached only after init() has returned non-zero, so mNativeHandler is read after
                // initialization has run.
                setBillingListenerImpl(getNativeHandle(), billingListener.mNativeHandler)
            }
        }
    }

    /**
     * Getter pattern shared by the methods below. It returns null when the module handle is 0,
     * null when native code returns 0 for the sub-object, and otherwise a wrapper built from the
     * returned handle. For example, a module handle of 0 skips getSIPLineMgrAPIImpl entirely,
     * while a non-zero module handle with a 0 result still yields null.
     */
    fun getSIPLineMgrAPI(): ISIPLineMgrAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val iSipLineMgrApi = getSIPLineMgrAPIImpl(nativeHandle)
            if (iSipLineMgrApi == ZERO.toLong()) {
                null
            } else {
                ISIPLineMgrAPI(iSipLineMgrApi)
            }
        }
    }

    /**
     * Same two-level zero check as getSIPLineMgrAPI; a null result can come from either level.
     */
    fun getSIPMonitorMgrAPI(): ISIPMonitorMgrAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val iSipMonitorMgrApi = getSIPMonitorMgrAPIImpl(nativeHandle)
            if (iSipMonitorMgrApi == ZERO.toLong()) {
                null
            } else {
                ISIPMonitorMgrAPI(iSipMonitorMgrApi)
            }
        }
    }

    /**
     * The recording service wrapper comes from the history package but is obtained the same way as
     * the API wrappers.
     */
    fun getSIPRecordingService(): CmmRecordingService? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val sipRecordingService = getSIPRecordingServiceImpl(nativeHandle)
            if (sipRecordingService == ZERO.toLong()) {
                null
            } else {
                CmmRecordingService(sipRecordingService)
            }
        }
    }

    fun getSIPRingOutMgrAPI(): ISIPRingOutMgrAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val sipRingOutMgrApi = getSIPRingOutMgrAPIImpl(nativeHandle)
            if (sipRingOutMgrApi == ZERO.toLong()) {
                null
            } else {
                ISIPRingOutMgrAPI(sipRingOutMgrApi)
            }
        }
    }

    fun getSIPUrlActionAPI(): ISIPUrlActionAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val sipUrlActionApi = getSIPUrlActionAPIImpl(nativeHandle)
            if (sipUrlActionApi == ZERO.toLong()) {
                null
            } else {
                ISIPUrlActionAPI(sipUrlActionApi)
            }
        }
    }

    /**
     * Returns null rather than throwing when video mail is unavailable natively, so callers must
     * handle null.
     */
    fun getVideomailAPI(): IPBXVideomailAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val videomailApi = getVideomailAPIImpl(nativeHandle)
            if (videomailApi == ZERO.toLong()) {
                null
            } else {
                IPBXVideomailAPI(videomailApi)
            }
        }
    }

    fun getVoicemailService(): CmmVoicemailService? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val voicemailService = getVoicemailServiceImpl(nativeHandle)
            if (voicemailService == ZERO.toLong()) {
                null
            } else {
                CmmVoicemailService(voicemailService)
            }
        }
    }

    /**
     * The native shortcut handle is wrapped in IPhoneAppShortcutAPI only when non-zero.
     */
    fun getZappShortCutAPI(): IPhoneAppShortcutAPI? {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            null
        } else {
            val zappShortCutApi = getZappShortCutAPIImpl(nativeHandle)
            if (zappShortCutApi == ZERO.toLong()) {
                null
            } else {
                IPhoneAppShortcutAPI(zappShortCutApi)
            }
        }
    }

    /**
     * Registers the shared IPBXModuleListenerUI singleton rather than a caller-supplied listener,
     * so every IPBXModule instance registers the same dispatcher object.
     */
    fun registerPBXModuleListener() {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val callback = IPBXModuleListenerUI.instance
        when {
            callback.initialized() -> {
                setPBXModuleListenerImpl(getNativeHandle(), callback.mNativeHandler)
            }
            // If init() on the singleton returns 0, registration is skipped without any log,
            // unlike setBillingListener, which logs the failure.
            callback.init() == ZERO.toLong() -> {
                // Do nothing
            }
            else -> {
                setPBXModuleListenerImpl(getNativeHandle(), callback.mNativeHandler)
            }
        }
    }

    /**
     * Returns false for a zero module handle and otherwise the native result, so callers cannot
     * tell the two false cases apart.
     */
    fun loadSIPService(): Boolean {
        val nativeHandle = getNativeHandle()
        return if (nativeHandle == ZERO.toLong()) {
            false
        } else {
            loadSIPServiceImpl(nativeHandle)
        }
    }

    /**
     * Removes the singleton only when it is already initialized; unlike registration it never
     * calls init(), so removal never creates a native listener just to remove it.
     */
    fun removePBXModuleListener() {
        val nativeHandle = getNativeHandle()
        if (nativeHandle == ZERO.toLong()) {
            return
        }

        val callback = IPBXModuleListenerUI.instance
        when {
            callback.initialized() -> {
                removePBXModuleListenerImpl(getNativeHandle(), callback.mNativeHandler)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Same two-level zero check as getSIPLineMgrAPI, written with when on the handle value instead
     * of if; the result is identical.
     */
    fun getCallForwardingAPI(): CmmPBXCallForwardingAPI? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val callForwardingAPI = getCallForwardingAPIImpl(nativeHandle)
                when (callForwardingAPI) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        CmmPBXCallForwardingAPI(callForwardingAPI)
                    }
                }
            }
        }
    }

    /**
     * Null when either the module or the AI companion manager handle is 0.
     */
    fun getAICompanionMgr(): ISIPAICompanionMgr? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val aiCompanionMgr = getAICompanionMgrImpl(nativeHandle)
                when (aiCompanionMgr) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        ISIPAICompanionMgr(aiCompanionMgr)
                    }
                }
            }
        }
    }

    fun getDataService(): IDataService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val dataService = getDataServiceImpl(nativeHandle)
                when (dataService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IDataService(dataService)
                    }
                }
            }
        }
    }

    fun getEmergencyService(): IEmergencyService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val emergencyService = getEmergencyServiceImpl(nativeHandle)
                when (emergencyService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IEmergencyService(emergencyService)
                    }
                }
            }
        }
    }

    /**
     * The wrapper type comes from the ptt package but follows the same null-on-zero rule.
     */
    fun getIPTTService(): IPTTService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val ipttService = getIPTTServiceImpl(nativeHandle)
                when (ipttService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPTTService(ipttService)
                    }
                }
            }
        }
    }

    fun getMediaClient(): IPBXMediaClient? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val mediaClient = getMediaClientImpl(nativeHandle)
                when (mediaClient) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXMediaClient(mediaClient)
                    }
                }
            }
        }
    }

    fun getMeetingIntegrationServiceAPI(): IMeetingIntegrationService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val meetingIntegrationService = getMeetingIntegrationServiceAPIImpl(nativeHandle)
                when (meetingIntegrationService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IMeetingIntegrationService(meetingIntegrationService)
                    }
                }
            }
        }
    }

    fun getMessageAPI(): IPBXMessageAPI? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val messageApi = getMessageAPIImpl(nativeHandle)
                when (messageApi) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXMessageAPI(messageApi)
                    }
                }
            }
        }
    }

    fun getMsgSearchAPI(): IPBXMessageSearchAPI? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val msgSearchApi = getMsgSearchAPIImpl(nativeHandle)
                when (msgSearchApi) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXMessageSearchAPI(msgSearchApi)
                    }
                }
            }
        }
    }

    fun getPBXCallService(): IPBXCallService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val pbxCallService = getPBXCallServiceImpl(nativeHandle)
                when (pbxCallService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXCallService(pbxCallService)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other getters, this returns the raw native handle rather than a wrapper and
     * reports absence as 0 instead of null, so callers must check for 0 themselves.
     */
    fun getPBXChatVMIntegrationNativeHandle(): Long {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                ZERO.toLong()
            }
            else -> {
                getPBXChatVMIntegrationNativeHandleImpl(nativeHandle)
            }
        }
    }

    /**
     * The fax service wrapper is built only from a non-zero handle; otherwise the result is null.
     */
    fun getPBXFaxServiceAPI(): PBXFaxService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val pbxFaxService = getPBXFaxServiceAPIImpl(nativeHandle)
                when (pbxFaxService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        PBXFaxService(pbxFaxService)
                    }
                }
            }
        }
    }

    fun getIPBXKeysPositionsService(): IPBXKeysPositionsService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val pbxKeysPositionsService = getIPBXKeysPositionsServiceImpl(nativeHandle)
                when (pbxKeysPositionsService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXKeysPositionsService(pbxKeysPositionsService)
                    }
                }
            }
        }
    }

    fun getPBXParkService(): IPBXParkService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val pbxParkService = getPBXParkServiceImpl(nativeHandle)
                when (pbxParkService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        IPBXParkService(pbxParkService)
                    }
                }
            }
        }
    }

    /**
     * Null on a zero module handle or on a zero controller handle from native code.
     */
    fun getRepositoryController(): ISIPCallRepositoryController? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val repositoryController = getRepositoryControllerImpl(nativeHandle)
                when (repositoryController) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        ISIPCallRepositoryController(repositoryController)
                    }
                }
            }
        }
    }

    fun getSIPBlockService(): CmmBlockService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val sipBlockService = getSIPBlockServiceImpl(nativeHandle)
                when (sipBlockService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        CmmBlockService(sipBlockService)
                    }
                }
            }
        }
    }

    fun getSIPCallControlAPI(): ISIPCallControlAPI? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val sipCallControlApi = getSIPCallControlAPIImpl(nativeHandle)
                when (sipCallControlApi) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        ISIPCallControlAPI(sipCallControlApi)
                    }
                }
            }
        }
    }

    /**
     * Last getter of the set; it behaves like getSIPBlockService above, with a call log wrapper.
     */
    fun getSIPCallLogService(): CmmCallLogService? {
        val nativeHandle = getNativeHandle()
        return when (nativeHandle) {
            ZERO.toLong() -> {
                null
            }
            else -> {
                val sipCallLogService = getSIPCallLogServiceImpl(nativeHandle)
                when (sipCallLogService) {
                    ZERO.toLong() -> {
                        null
                    }
                    else -> {
                        CmmCallLogService(sipCallLogService)
                    }
                }
            }
        }
    }

    /**
     * Private JNI bindings. Each takes the module handle as its first argument, and the Kotlin
     * methods above call them only after that handle has been checked as non-zero. The getters
     * treat a 0 result from these bindings as absent.
     */
    private external fun getAICompanionMgrImpl(nativeHandle: Long): Long

    private external fun getCallForwardingAPIImpl(nativeHandle: Long): Long

    private external fun getDataServiceImpl(nativeHandle: Long): Long

    private external fun getEmergencyServiceImpl(nativeHandle: Long): Long

    private external fun getIPBXKeysPositionsServiceImpl(nativeHandle: Long): Long

    private external fun getIPTTServiceImpl(nativeHandle: Long): Long

    private external fun getMediaClientImpl(nativeHandle: Long): Long

    private external fun getMeetingIntegrationServiceAPIImpl(nativeHandle: Long): Long

    private external fun getMessageAPIImpl(nativeHandle: Long): Long

    private external fun getMsgSearchAPIImpl(nativeHandle: Long): Long

    private external fun getPBXCallServiceImpl(nativeHandle: Long): Long

    /**
     * Its result is passed straight to callers of getPBXChatVMIntegrationNativeHandle without
     * wrapping.
     */
    private external fun getPBXChatVMIntegrationNativeHandleImpl(nativeHandle: Long): Long

    private external fun getPBXFaxServiceAPIImpl(nativeHandle: Long): Long

    private external fun getPBXParkServiceImpl(nativeHandle: Long): Long

    private external fun getRepositoryControllerImpl(nativeHandle: Long): Long

    private external fun getSIPBlockServiceImpl(nativeHandle: Long): Long

    private external fun getSIPCallControlAPIImpl(nativeHandle: Long): Long

    private external fun getSIPCallLogServiceImpl(nativeHandle: Long): Long

    private external fun getSIPLineMgrAPIImpl(nativeHandle: Long): Long

    private external fun getSIPMonitorMgrAPIImpl(nativeHandle: Long): Long

    private external fun getSIPRecordingServiceImpl(nativeHandle: Long): Long

    private external fun getSIPRingOutMgrAPIImpl(nativeHandle: Long): Long

    private external fun getSIPUrlActionAPIImpl(nativeHandle: Long): Long

    private external fun getVideomailAPIImpl(nativeHandle: Long): Long

    private external fun getVoicemailServiceImpl(nativeHandle: Long): Long

    private external fun getZappShortCutAPIImpl(nativeHandle: Long): Long

    /**
     * Receives userId unchanged and the configuration as serialized bytes; its Boolean becomes the
     * result of initModuleForPushCall.
     */
    private external fun initModuleForPushCallImpl(nativeHandle: Long, userId: String, rawData: ByteArray): Boolean

    private external fun loadSIPServiceImpl(nativeHandle: Long): Boolean

    /**
     * Called with the same singleton mNativeHandler that setPBXModuleListenerImpl received.
     */
    private external fun removePBXModuleListenerImpl(nativeHandle: Long, nativeHandler: Long)

    private external fun reportBillingHourImpl(nativeHandle: Long, rawData: ByteArray)

    /**
     * Gets either a listener's mNativeHandler or 0 when setBillingListener was given null.
     */
    private external fun setBillingListenerImpl(nativeHandle: Long, nativeHandler: Long)

    private external fun setPBXModuleListenerImpl(nativeHandle: Long, nativeHandler: Long)

    private external fun updateCurrentUsingNetworkInfoImpl(nativeHandle: Long, rawData: ByteArray)

    private external fun updateNetworkInfoImpl(nativeHandle: Long, rawData: ByteArray)

    private external fun uploadRealtimeLogImpl(nativeHandle: Long, rawData: ByteArray)
}
