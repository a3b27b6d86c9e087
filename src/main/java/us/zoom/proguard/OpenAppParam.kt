package us.zoom.proguard

/** What the page asks the engine to open: an app by id or target URL, and how it is shown. */
data class OpenAppParam(
    val appId: String = "",
    val action: Int = 0,
    val runningEnv: Int = 0,
    val allowAllWhiteDomains: Boolean = false,
    val invitationUUID: String = "",
    val openPurpose: Int = 0,
    val isTransferredApp: Boolean = false,
    val targetUrl: String = "",
    val needNavigate: Boolean = false,
    val type: Int = 0,
    val navigationCheckType: Int = 0,
    val extraParas: Map<String, String> = emptyMap(),
    val routingUrl: String = "",
    val location: Int = 0
)
