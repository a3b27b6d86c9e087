/*
 * Relays handoff-call results to registered Java listeners through one shared instance, whose
 * native handler comes from nativeInitImpl. OnHandOffCallResult wraps the dispatch so that no
 * Throwable escapes it. The dispatch notifies each listener in mListenerList, then calls
 * updateHandoffCall(null, null) on CmmSIPCallManager.
 */
package com.belrozo.videobox.sip.server

import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class IHandoffCallListenerUI : NativeListenerBase() {

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Skips the native release when nothing is initialized, and zeroes mNativeHandler afterwards
     * so the same handle is not released twice.
     */
    override fun nativeUninit() {
        if (!initialized()) {
            return
        }
        nativeUninitImpl(mNativeHandler)
        mNativeHandler = 0L
    }

    /**
     * A Throwable from dispatch goes to the default uncaught-exception handler when one is set and
     * is dropped otherwise, so this method always returns normally.
     */
    fun OnHandOffCallResult(call_id: String, resultCode: Int, reason: Int) {
        try {
            OnHandOffCallResultImpl(call_id, resultCode, reason)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            if (null != handler) {
                handler.uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    private fun OnHandOffCallResultImpl(callId: String, resultCode: Int, reason: Int) {
        Logger2.log(TAG,"OnHandOffCallResultImpl begin , %s, %d, %d",callId, resultCode, reason)
        val listeners = mListenerList.all
        for (listener in listeners) {
            (listener as IHandoffCallListener).OnHandOffCallResult(callId, resultCode, reason)
        }
        // Reached only when every listener returned without throwing.
        CmmSIPCallManager.getInstance().updateHandoffCall(null, null)
        Logger2.log(TAG,"OnHandOffCallResultImpl end")
    }

    interface IHandoffCallListener : ListenerCallback {
        /**
         * HandoffCall的结果
         * @param callId callId
         * @param resultCode 结果
         * @param reason 错误的原因
         */
        fun OnHandOffCallResult(callId: String?, resultCode: Int, reason: Int)
    }

    open class HandoffCallListenerAdapter : IHandoffCallListener {
        override fun OnHandOffCallResult(callId: String?, resultCode: Int, reason: Int) {
        }
    }

    companion object {
        const val TAG = "IHandoffCallListenerUI"

        /**
         * Built once on first access under a lock, so concurrent callers all share the same
         * instance.
         */
        @JvmStatic
        val instance: IHandoffCallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IHandoffCallListenerUI() }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
}
