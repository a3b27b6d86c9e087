package us.zoom.component.blbase.blcore.ipc.platform

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The platform (PT) process's port to the meeting process: messages sent before the meeting
 * process's binder is connected are buffered and delivered, in order, once it is.
 */
class PT2MeetingIPCPort private constructor() {

    private val buffered = ConcurrentLinkedQueue<() -> Unit>()

    @Volatile
    private var connected = false

    /** Delivers [deliver] now while connected, else once the meeting process connects. */
    @Synchronized
    fun post(deliver: () -> Unit) {
        if (connected) deliver() else buffered.add(deliver)
    }

    /** A new meeting process is starting: messages buffered for the old one are dropped. */
    fun clearAllCachedMessages() {
        connected = false
        buffered.clear()
    }

    /** The meeting process connected: the buffered messages are delivered. */
    @Synchronized
    fun flushAllBufferedMessage() {
        connected = true
        while (true) {
            val next = buffered.poll() ?: break
            next()
        }
    }

    companion object {
        private val instance = PT2MeetingIPCPort()

        @JvmStatic
        fun getInstance(): PT2MeetingIPCPort = instance
    }
}
