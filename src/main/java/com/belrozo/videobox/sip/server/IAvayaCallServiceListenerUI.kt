package com.belrozo.videobox.sip.server

/** Call-service sink used when calls go through the Avaya integration. */
class IAvayaCallServiceListenerUI private constructor() : IPSICallServiceListenerUI() {

    companion object {
        @JvmStatic
        val instance: IAvayaCallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaCallServiceListenerUI()
        }
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }
}
