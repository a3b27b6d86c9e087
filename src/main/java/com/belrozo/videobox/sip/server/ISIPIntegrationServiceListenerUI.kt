package com.belrozo.videobox.sip.server

/** Call-service sink used when calls go through the SIP phone integration. */
class ISIPIntegrationServiceListenerUI private constructor() : IPSICallServiceListenerUI() {

    companion object {
        @JvmStatic
        val instance: ISIPIntegrationServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPIntegrationServiceListenerUI()
        }
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }
}
