package us.zoom.proguard

/** The AI-companion service of the client, created on first use and shared by the web pages. */
class AicServiceProvider private constructor() {
    /** The companion manager the pages share. */
    val manager: AicManager by lazy { AicManager.getInstance() }

    companion object {
        private val shared by lazy { AicServiceProvider() }

        @JvmStatic
        fun getInstance(): AicServiceProvider = shared
    }
}
