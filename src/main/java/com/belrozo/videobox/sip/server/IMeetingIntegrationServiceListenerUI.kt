package com.belrozo.videobox.sip.server

/**
 * Sink of the phone engine's meeting-integration service (a phone call moved into a meeting). The service
 * registers its handle with the engine through IMeetingIntegrationService.setListener.
 */
class IMeetingIntegrationServiceListenerUI private constructor() : NativeListenerBase() {

    companion object {
        @JvmStatic
        val instance: IMeetingIntegrationServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMeetingIntegrationServiceListenerUI()
        }
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }
}
