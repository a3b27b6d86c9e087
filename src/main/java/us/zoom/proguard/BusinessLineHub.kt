package us.zoom.proguard

import java.util.concurrent.CopyOnWriteArrayList

/** Carries business-line messages between the app's processes. */
object BusinessLineHub {

    /** A message as it was sent: sender line, name, id, payload and how it travels. */
    class Message(val blId: Int, val name: String, val msgId: Int, val payload: ByteArray, val ipcMode: Int, val threadMode: Int)

    /** Sends messages to the other business lines; every listener receives each message sent. */
    class Messenger {
        private val listeners = CopyOnWriteArrayList<(Message) -> Unit>()

        fun addListener(listener: (Message) -> Unit) {
            listeners.addIfAbsent(listener)
        }

        fun removeListener(listener: (Message) -> Unit) {
            listeners.remove(listener)
        }

        fun send(blId: Int, name: String, msgId: Int, payload: ByteArray, ipcMode: Int, threadMode: Int) {
            val msg = Message(blId, name, msgId, payload, ipcMode, threadMode)
            listeners.forEach { it(msg) }
        }
    }

    class MessengerCenter {
        private val messenger = Messenger()

        /** The messenger of this process. */
        fun currentMessenger(): Messenger? = messenger
    }

    private val center = MessengerCenter()

    fun messengerCenter(): MessengerCenter = center
}
