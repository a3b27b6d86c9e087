/*
 * Relays block-data change notifications to Java-side listeners through a single lazily created
 * instance. NativeListenerUIBase drives the nativeInit and nativeUninit hooks, and mNativeHandler
 * holds the native handle that CmmBlockService registers as an event sink. OnBlockDataChange is
 * the public entry point: it logs, calls onBlockDataChanged on each registered listener that
 * implements BlockDataListener, and sends any throwable to the default uncaught exception handler
 * instead of letting it propagate.
 */
package com.belrozo.videobox.sip.server.history

import com.belrozo.videobox.sip.server.NativeListenerUIBase
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class CmmBlockServiceSinkUI private constructor() : NativeListenerUIBase() {


    /**
     * Passes the changed numbers to every registered [BlockDataListener].
     */
    private fun onBlockDataChangeImpl(numbers: List<String>?) {

        Logger2.e(TAG, "onBlockDataChangeImpl begin numbers = $numbers")

        // Listeners registered with any other callback type are skipped, and a null numbers list
        // is passed on unchanged.
        mListenerList.all.forEach { listenerCallback ->
            if (listenerCallback is BlockDataListener) listenerCallback.onBlockDataChanged(numbers)
        }

        Logger2.e(TAG, "onBlockDataChangeImpl end")

    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (!initialized()) {
            return
        }
        nativeUninitImpl(mNativeHandler)
        // Zeroes the handle after the native release so the stale value is not used again.
        mNativeHandler = 0L

    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * Forwards to [onBlockDataChangeImpl] and passes any error to the default uncaught exception handler.
     */
    fun OnBlockDataChange(numbers: List<String>?) {
        try {
            onBlockDataChangeImpl(numbers)
        } catch (error: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), error)
        }
    }

    companion object
    {
        const val TAG = "CmmBlockServiceSinkUI"
        /**
         * Singleton instance
         */
        private var mInstance: CmmBlockServiceSinkUI? = null

        @JvmStatic
        val instance: CmmBlockServiceSinkUI
            get() {
                // The class lock means concurrent first calls create only one instance; the read
                // after the block is non-null because mInstance is only ever assigned a new
                // instance.
                synchronized(CmmBlockServiceSinkUI::class.java) {
                    if (mInstance == null) mInstance = CmmBlockServiceSinkUI()
                }
                return mInstance!!
            }
    }

    /**
     * Empty implementation that subclasses can override.
     */
    open class  BlockDataListenerAdapter : BlockDataListener {
        override fun onBlockDataChanged(numbers: List<String>?) {

        }


    }
    interface BlockDataListener:ListenerCallback {
        fun onBlockDataChanged(msisdn:List<String>?)
    }
}
