package com.belrozo.videobox.fragment.whiteboard.jni

import org.json.JSONException
import org.json.JSONObject

/**
 * Stand-in for the out-of-meeting whiteboard engine's JS channel: the page's commands go in through
 * onWBRecvJSMessage while the app's sender is registered; a command with a "seq" is answered through
 * OutWBMgrSink with the same seq (as the engine acknowledges it).
 */
object OutWbJniMgr {
    private var senderRegistered = false

    @JvmStatic
    fun registerWBJSMessageSender() {
        senderRegistered = true
    }

    @JvmStatic
    fun unregisterWBJSMessageSender() {
        senderRegistered = false
    }

    /** False (and the command dropped) when no sender is registered or cmd is empty. */
    @JvmStatic
    fun onWBRecvJSMessage(cmd: String?): Boolean {
        if (!senderRegistered || cmd.isNullOrEmpty()) {
            return false
        }
        try {
            val json = JSONObject(cmd)
            if (json.has("seq")) {
                val ack = JSONObject().put("type", "ack").put("seq", json.get("seq"))
                OutWBMgrSink.getInstance().onPostJSMessage(ack.toString())
            }
        } catch (e: JSONException) {
            // Not JSON: not answered.
        }
        return true
    }
}
