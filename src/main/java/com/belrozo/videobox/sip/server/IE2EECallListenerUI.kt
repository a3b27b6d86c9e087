/*
 * Relays three kinds of call events to CmmSIPCallManager and then to every registered
 * IE2EECallListener. Each public method wraps a private Impl twin in a catch-all that hands any
 * Throwable to the thread's default uncaught-exception handler, so errors never propagate back to
 * the caller. If no handler is set, the error is dropped silently. The native counterpart is bound
 * through nativeInit and released through nativeUninit, and one shared instance is exposed via the
 * companion.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallE2EEResultProto
import java.io.IOException
import us.zoom.proguard.E2EECallResult
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger

class IE2EECallListenerUI : NativeListenerUIBase() {
    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    private fun NotifyAutoE2EEStartImpl(callID: String) {
        Logger.e(TAG, "NotifyAutoE2EEStartImpl begin, %s", callID)
        // The manager is updated before any listener runs, so listeners that query it already see
        // the start handled.
        CmmSIPCallManager.getInstance().handleAutoE2EEStart(callID)
        val listeners = mListenerList.all
        // Every entry is cast to IE2EECallListener. An entry of another type throws
        // ClassCastException, which the public wrapper catches, and the remaining listeners are
        // then skipped for this event.
        for (listener in listeners) {
            (listener as IE2EECallListener).onAutoE2EEStart(callID)
        }
        Logger.e(TAG, "NotifyAutoE2EEStartImpl end")
    }

    fun NotifyAutoE2EEStart(callId: String) {
        try {
            NotifyAutoE2EEStartImpl(callId)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnE2EECallStartedResultImpl(callID: String, data: ByteArray) {
        Logger.e(TAG, "OnE2EECallStartedResultImpl begin, ")
        var result: CmmSIPCallE2EEResultProto? = null
        try {
            // Protobuf's InvalidProtocolBufferException is an IOException, so malformed bytes land
            // in the catch below and leave result null.
            result = CmmSIPCallE2EEResultProto.parseFrom(data)
        } catch (e: IOException) {
            Logger.e(TAG, "OnE2EECallStartedResultImpl parse data failed!")
        }

        // On a parse failure, neither the manager nor any listener hears about the result.
        if (result == null) {
            return
        }

        val finalResult = E2EECallResult(result)
        CmmSIPCallManager.getInstance().handleE2EECallStartedResult(callID, finalResult)
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IE2EECallListener).onE2EECallStartedResult(callID, finalResult)
        }
        Logger.e(TAG, "OnE2EECallStartedResultImpl end")
    }

    fun OnE2EECallStartedResult(callId: String, data: ByteArray) {
        try {
            OnE2EECallStartedResultImpl(callId, data)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnReceiveE2EECallRequestImpl(callID: String) {
        Logger.e(TAG, "OnReceiveE2EECallRequestImpl begin, %s", callID)
        // Unlike the other two events, an incoming request goes only to listeners, and
        // CmmSIPCallManager is not called.
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IE2EECallListener).onE2EECallRequest(callID)
        }
        Logger.e(TAG, "OnReceiveE2EECallRequestImpl end")
    }

    fun OnReceiveE2EECallRequest(callId: String) {
        try {
            OnReceiveE2EECallRequestImpl(callId)
        } catch (e: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            // Releases the native object and zeroes mNativeHandler so the stored value no longer
            // refers to the freed handle.
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    interface IE2EECallListener : ListenerCallback {
        fun onAutoE2EEStart(callID: String)

        fun onE2EECallStartedResult(callID: String, result: E2EECallResult)

        fun onE2EECallRequest(callID: String)
    }

    /**
     * Provides no-op bodies so subclasses override only the callbacks they need.
     */
    open class IE2EECallListenerAdapter : IE2EECallListener {
        override fun onAutoE2EEStart(callID: String) { }

        override fun onE2EECallStartedResult(callID: String, result: E2EECallResult) { }

        override fun onE2EECallRequest(callID: String) { }
    }

    companion object {
        const val TAG = "IE2EECallListenerUI"

        @JvmStatic
        val instance: IE2EECallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IE2EECallListenerUI()
        }
    }

}
