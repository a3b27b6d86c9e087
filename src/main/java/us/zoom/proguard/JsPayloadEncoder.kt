package us.zoom.proguard

import org.json.JSONException
import org.json.JSONObject

/** Turns a message for a web page into the JSON text posted to it; "" when it is not a JSON object. */
object JsPayloadEncoder {
    @JvmStatic
    fun encode(json: String?): String {
        if (json.isNullOrEmpty()) return ""
        return try {
            JSONObject(json).toString()
        } catch (e: JSONException) {
            ""
        }
    }
}
