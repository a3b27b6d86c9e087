/*
 * Dispatches PBX module events to Kotlin listeners through one lazily created singleton. Each
 * public On* method wraps a private Impl method, which logs, informs the CmmSIPCallManager
 * singleton first where it applies, then calls every registered IPBXModuleListener in list order.
 * Any Throwable raised during dispatch goes to the default uncaught exception handler if one is
 * set and is otherwise dropped, so it never leaves the On* method. The native side of this
 * listener is created from the module base listener's handle, and IPBXModule registers this
 * singleton's handle.
 */
package com.belrozo.videobox.sip.server

import kotlin.LazyThreadSafetyMode
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.Logger2

class IPBXModuleListenerUI() : NativeListenerUIBase() {

    companion object {
        const val STABLE = 0
        const val TAG = "IPBXModuleListenerUI"

        /**
         * Created on first access under a lock, so concurrent first calls still get one instance;
         * IPBXModule registers and removes exactly this object.
         */
        @JvmStatic
        val instance: IPBXModuleListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPBXModuleListenerUI()
        }
    }

    /**
     * The try wraps the whole dispatch, so if one listener throws, the remaining listeners are
     * skipped and the end log is not written.
     */
    fun OnFeedBackReport(result: Long) {
        try {
            OnFeedBackReportImpl(result)
        } catch (t: Throwable) {
            // With no default handler installed, the Throwable is swallowed here.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                return
            }
            var defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t)
            }
        }
    }

    fun OnPBXUserStatusChange(status: Int) {
        try {
            OnPBXUserStatusChangeImpl(status)
        } catch (t: Throwable) {
            // Same handling as OnFeedBackReport in a single expression: the safe call skips
            // reporting when no default handler is set.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
        }
    }

    fun OnSipServiceNeedUnregisterForGracePeriod() {
        try {
            OnSipServiceNeedUnregisterForGracePeriodImpl()
        } catch (t: Throwable) {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                return
            }
            var defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t)
            }
        }
    }

    fun OnZPNSLoginStatus(event: Int, subStatus: Int) {
        try {
            OnZPNSLoginStatusImpl(event, subStatus)
        } catch (t: Throwable) {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                return
            }
            var defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t)
            }
        }
    }

    override fun nativeInit(): Long {
        // The native side is bound to the module base listener, which must be initialized first.
        val callback = IModuleBaseListenerUI.instance
        return when {
            callback.initialized() -> {
                nativeInitImpl(callback.mNativeHandler)
            }
            // If the base listener fails to initialize and its init() returns 0, this returns 0
            // and nativeInitImpl is never called.
            callback.init() == STABLE.toLong() -> {
                STABLE.toLong()
            }
            else -> {
                nativeInitImpl(callback.mNativeHandler)
            }
        }
    }

    /**
     * Releases the native side only when initialized and resets mNativeHandler to 0 afterwards, so
     * the released handle is not kept.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            this.mNativeHandler = 0L
        }
    }

    /**
     * The only one of the four events that does not go to CmmSIPCallManager; only the registered
     * listeners receive it.
     */
    private fun OnFeedBackReportImpl(l: Long) {
        Logger2.e("IPBXModuleListenerUI", "OnFeedBackReportImpl begin %d", l)
        // The list is read once per event. A listener that is not an IPBXModuleListener fails the
        // cast, and the public wrapper's catch reports that failure.
        val listeners = mListenerList.all
        for (index in listeners.indices) {
            (listeners[index] as IPBXModuleListener).onFeedBackReport(l)
        }
        Logger2.e("IPBXModuleListenerUI", "OnFeedBackReportImpl end")
    }

    private fun OnPBXUserStatusChangeImpl(i: Int) {
        Logger2.e("IPBXModuleListenerUI", "OnPBXUserStatusChangeImpl begin, %d", Integer.valueOf(i))
        // The call manager hears of the status change before any registered listener does.
        CmmSIPCallManager.getInstance().handlePBXUserStatusChange(i)
        val listeners = mListenerList.all
        for (index in listeners.indices) {
            (listeners[index] as IPBXModuleListener).onPBXUserStatusChange(i)
        }
        Logger2.e("IPBXModuleListenerUI", "OnPBXUserStatusChangeImpl end")
    }

    private fun OnSipServiceNeedUnregisterForGracePeriodImpl() {
        Logger2.e("IPBXModuleListenerUI", "OnSipServiceNeedUnregisterForGracePeriodImpl begin")
        CmmSIPCallManager.getInstance().handleSipServiceNeedUnregisterForGracePeriod()
        val listeners = mListenerList.all
        for (index in listeners.indices) {
            (listeners[index] as IPBXModuleListener).onSipServiceNeedUnregisterForGracePeriod()
        }
        Logger2.e("IPBXModuleListenerUI", "OnSipServiceNeedUnregisterForGracePeriodImpl end")
    }

    private fun OnZPNSLoginStatusImpl(event: Int, subStatus: Int) {
        Logger2.e("IPBXModuleListenerUI", "OnZPNSLoginStatusImpl begin, %d, %d", Integer.valueOf(event), Integer.valueOf(subStatus))
        CmmSIPCallManager.getInstance().handleZPNSLoginStatus(event, subStatus)
        val listeners = mListenerList.all
        for (index2 in listeners.indices) {
            (listeners[index2] as IPBXModuleListener).onZPNSLoginStatus(event, subStatus)
        }
        Logger2.e("IPBXModuleListenerUI", "OnZPNSLoginStatusImpl end")
    }

    private external fun nativeInitImpl(nativeHandle: Long): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * Each callback matches one On* dispatch method above and receives its arguments unchanged.
     */
    interface IPBXModuleListener : ListenerCallback {

        fun onPBXUserStatusChange(status: Int)

        fun onSipServiceNeedUnregisterForGracePeriod()

        fun onZPNSLoginStatus(event: Int, subStatus: Int)

        fun onFeedBackReport(result: Long)
    }

    /**
     * Empty implementations, so a subclass overrides only the events it needs.
     */
    open class IPBXModuleListenerAdapter : IPBXModuleListener {

        companion object {
            const val NONE = 0
        }

        override fun onPBXUserStatusChange(status: Int) {
        }

        override fun onSipServiceNeedUnregisterForGracePeriod() {
        }

        override fun onZPNSLoginStatus(event: Int, subStatus: Int) {
        }

        override fun onFeedBackReport(result: Long) {
        }
    }
}
