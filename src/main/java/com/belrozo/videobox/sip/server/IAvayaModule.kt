package com.belrozo.videobox.sip.server

/** The engine's Avaya phone module: its handle (0 = none) and the call-log service the engine created in it. */
class IAvayaModule(nativeHandle: Long) : IModuleBase(nativeHandle) {

    @Volatile
    private var callLogService: IAvayaCallLogService? = null

    /** The module's call-log service; null without a module or before the engine created the service. */
    fun getCallLogService(): IAvayaCallLogService? {
        if (getNativeHandle() == 0L) {
            return null
        }
        return callLogService
    }

    /** Engine side: the call-log service was created with this handle (0 = released). */
    fun onCallLogServiceCreated(serviceHandle: Long) {
        callLogService = if (serviceHandle == 0L) null else IAvayaCallLogService(serviceHandle)
    }
}
