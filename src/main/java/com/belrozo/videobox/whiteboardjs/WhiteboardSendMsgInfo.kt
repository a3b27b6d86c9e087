package com.belrozo.videobox.whiteboardjs

import org.json.JSONObject

/** A flag the app sends to the whiteboard page (e.g. openLinkEnabled). */
data class WhiteboardSendMsgInfo(val type: String, val data: Boolean) : WhiteboardJsMessage {
    override fun toJson(): String = JSONObject().put("type", type).put("data", data).toString()
}
