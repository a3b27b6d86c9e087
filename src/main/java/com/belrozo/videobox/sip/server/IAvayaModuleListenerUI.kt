package com.belrozo.videobox.sip.server

import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

/** Sink of the Avaya module's events: the module asks the app to reboot it. */
class IAvayaModuleListenerUI private constructor() : NativeListenerBase() {

    interface IAvayaModuleListener : ListenerCallback {
        fun onReboot()
    }

    companion object {
        private const val TAG = "IAvayaModuleListenerUI"

        @JvmStatic
        val instance: IAvayaModuleListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaModuleListenerUI()
        }
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }

    /** Engine entry; a Throwable of a listener goes to the default uncaught-exception handler. */
    fun OnReboot() {
        try {
            Logger2.info(TAG, "OnReboot")
            for (listener in mListenerList.all) {
                (listener as IAvayaModuleListener).onReboot()
            }
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }
}
