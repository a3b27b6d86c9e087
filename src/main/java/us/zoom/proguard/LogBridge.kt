package us.zoom.proguard

import com.belrozo.cmmlib.Logger

/** Routes the meeting screen's logs to the engine's logger once it is bound. */
object LogBridge {
    @Volatile
    var logger: Logger? = null
        private set

    @JvmStatic
    fun bindLogger(logger: Logger) {
        this.logger = logger
    }
}
