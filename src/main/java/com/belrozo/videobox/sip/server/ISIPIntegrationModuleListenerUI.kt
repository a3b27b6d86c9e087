/*
 * A process-wide listener singleton whose native side is built on the IModuleBaseListenerUI
 * singleton. nativeInit initializes that base listener if needed and passes its handle to native
 * code, returning 0 if that fails. nativeUninit releases the native object only when initialized.
 */
package com.belrozo.videobox.sip.server

import kotlin.LazyThreadSafetyMode

class ISIPIntegrationModuleListenerUI : NativeListenerUIBase() {

    companion object {
        const val TAG = "ISIPIntegrationModuleListenerUI"

        @JvmStatic
        val instance: ISIPIntegrationModuleListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPIntegrationModuleListenerUI()
        }
    }

    private external fun nativeInitImpl(iPtrIntegrationServiceUI_Impl: Long): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    public override fun nativeInit(): Long {
        val sinkUI = IModuleBaseListenerUI.instance
        if (!sinkUI.initialized() && sinkUI.init() == 0L) {
            return 0L
        }
        return nativeInitImpl(sinkUI.mNativeHandler)
    }

    public override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // The handle is zeroed after release so that later uninit calls do not release the
            // native object again.
            mNativeHandler = 0L
        }
    }
}
