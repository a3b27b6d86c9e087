package us.zoom.proguard

/** What the page asks the engine to open as the app launcher (optionally on one app or channel). */
data class OpenLauncherParam(
    val runningEnv: Int = 0,
    val purpose: Int = 0,
    val needNavigate: Boolean = false,
    val appId: String = "",
    val channelId: String = "",
    val inClientOauthUrl: String = ""
)
