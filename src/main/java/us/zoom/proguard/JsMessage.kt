package us.zoom.proguard

/** A message posted to a web page's script; data is the message text. */
class JsMessage private constructor(val data: String?) {
    /** The message text (same as data). */
    fun getPayload(): String? = data

    class Builder {
        private var data: String? = null

        fun setData(data: String?): Builder {
            this.data = data
            return this
        }

        fun setPayload(payload: String?): Builder = setData(payload)

        fun build(): JsMessage = JsMessage(data)
    }
}
