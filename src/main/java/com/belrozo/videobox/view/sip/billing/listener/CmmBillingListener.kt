/*
 * Holds one shared listener object that owns a native handle and passes billing-hour report
 * results on to registered callbacks. Callers get the object through instance. nativeInit sets up
 * the native side and nativeUninit tears it down. Each OnReportBillingHourResult call is logged
 * and forwarded to every registered BillingHourResultListener.
 */
package com.belrozo.videobox.view.sip.billing.listener

import com.belrozo.videobox.sip.server.NativeListenerBase
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class CmmBillingListener private constructor() : NativeListenerBase() {

    companion object {

        const val TAG = "CmmBillingListener"

        private var mInstance: CmmBillingListener? = null

        @JvmStatic
        val instance: CmmBillingListener
            get() {
                // Creation is locked on the class object, so concurrent first calls build at most
                // one instance.
                synchronized(CmmBillingListener::class.java) {
                    if (mInstance == null) {
                        mInstance = CmmBillingListener()
                    }
                }
                return mInstance!!
            }
    }

    interface BillingHourResultListener : ListenerCallback {

        fun onBillingHourResult(success: Boolean, peerName: String)

    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the handle after release keeps the released value from being used again.
            mNativeHandler = 0
        }
    }

    @Suppress("unused")
    fun OnReportBillingHourResult(success: Boolean, peerName: String) {
        // Any throwable from the listeners goes to the default uncaught exception handler, when
        // one is set, instead of reaching the caller.
        try {
            OnReportBillingHourResultImpl(success, peerName)
        } catch (e: Throwable) {
            val throwableChecker = Thread.getDefaultUncaughtExceptionHandler()
            throwableChecker?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnReportBillingHourResultImpl(success: Boolean, peerName: String) {
        Logger2.log(TAG, "OnReportBillingHourResultImpl begin: success = $success, peerName = $peerName")

        for (callback in mListenerList.all) {
            // Callbacks of other types in the shared list are skipped.
            if (callback is BillingHourResultListener) {
                val listener = callback
                listener.onBillingHourResult(success, peerName)
            }
        }

        Logger2.log(TAG, "OnReportBillingHourResultImpl end")
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

}
