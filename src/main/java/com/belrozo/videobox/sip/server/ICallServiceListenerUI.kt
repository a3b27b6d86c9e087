package com.belrozo.videobox.sip.server

/**
 * Receives the phone engine's call-service callbacks (a call generated or terminated) and hands
 * them to the registered listeners in the order they were added.
 */
class ICallServiceListenerUI private constructor() {

    interface ICallServiceListener {
        fun OnNewCallGenerated(callId: String, code: Int)
        fun OnCallTerminate(callId: String, code: Int)
    }

    /** Adapter with empty callbacks, so listeners override only what they use. */
    open class SimpleListener : ICallServiceListener {
        override fun OnNewCallGenerated(callId: String, code: Int) {}
        override fun OnCallTerminate(callId: String, code: Int) {}
    }

    private val listeners = ArrayList<ICallServiceListener>()

    fun addListener(listener: ICallServiceListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ICallServiceListener) {
        listeners.remove(listener)
    }

    /** Engine callback: a call was created. */
    fun OnNewCallGenerated(callId: String, code: Int) {
        ArrayList(listeners).forEach { it.OnNewCallGenerated(callId, code) }
    }

    /** Engine callback: a call ended. */
    fun OnCallTerminate(callId: String, code: Int) {
        ArrayList(listeners).forEach { it.OnCallTerminate(callId, code) }
    }

    companion object {
        @JvmStatic
        val instance: ICallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ICallServiceListenerUI() }
    }
}
