package com.belrozo.videobox.whiteboardjs

import org.json.JSONObject

/** A theme setting the app sends to the whiteboard page (e.g. darkmode = "true"). */
data class WhiteboardTheme(val type: String, val value: String) : WhiteboardJsMessage {
    override fun toJson(): String = JSONObject().put("type", type).put("data", value).toString()
}
