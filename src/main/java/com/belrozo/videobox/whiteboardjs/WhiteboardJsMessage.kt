package com.belrozo.videobox.whiteboardjs

/** A message the app posts to the whiteboard page's script, as JSON. */
interface WhiteboardJsMessage {
    fun toJson(): String
}
