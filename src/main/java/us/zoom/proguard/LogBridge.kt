package us.zoom.proguard

import com.belrozo.cmmlib.Logger

/** Routes the meeting screen's logs to the engine's logger once it is bound. */
object LogBridge {
    @JvmStatic
    fun bindLogger(logger: Logger) {
        Logger2.bindLogger(logger)
    }
}
