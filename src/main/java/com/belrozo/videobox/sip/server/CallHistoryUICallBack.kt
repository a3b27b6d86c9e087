/*
 * Passes the native "call history data ready" event on to UI listeners. nativeInit and
 * nativeUninit create and release the native handle. NotifyCallHistoryDataReady then calls
 * onCallHistoryDataReady on every registered listener.
 */
package com.belrozo.videobox.sip.server

import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class CallHistoryUICallBack : NativeListenerBase() {

    interface ICallHistoryUICallBack: ListenerCallback {
        fun onCallHistoryDataReady() {
        }
    }

    companion object {

        @JvmStatic
        val instance: CallHistoryUICallBack by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
             CallHistoryUICallBack()
        }

        private const val TAG = "CallHistoryUICallBack"
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * The handle is released only when initialized and is then set to 0. A second call therefore
     * does nothing.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * Any Throwable raised while notifying goes to the default uncaught-exception handler instead
     * of the caller. If no such handler is set, the error is dropped.
     */
    fun NotifyCallHistoryDataReady() {
        try {
            NotifyCallHistoryDataReadyImpl()
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun NotifyCallHistoryDataReadyImpl() {
        Logger2.e(TAG, "NotifyCallHistoryDataReadyImpl begin");
        // Each listener is cast without a check. A listener of another ListenerCallback type
        // throws at this point, and the listeners after it are not notified.
        for (listener in mListenerList.all) {
            (listener as ICallHistoryUICallBack).onCallHistoryDataReady()
        }
        Logger2.e(TAG, "NotifyCallHistoryDataReadyImpl end");
    }
}
