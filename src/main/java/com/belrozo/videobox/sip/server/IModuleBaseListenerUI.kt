package com.belrozo.videobox.sip.server

/**
 * The phone module's base sink. Module sinks such as IPBXModuleListenerUI bind to the engine through its
 * handle, so it is bound first.
 */
class IModuleBaseListenerUI private constructor() : NativeListenerUIBase() {

    companion object {
        @JvmStatic
        val instance: IModuleBaseListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IModuleBaseListenerUI()
        }
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }
}
