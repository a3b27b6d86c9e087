package us.zoom.proguard

/** What an app page shows now: the app, the title bar's look and the status label (if any). */
data class ZappStateInfo(
    val appInfo: ZappAppInfo? = null,
    val titleBarStyle: TitleBarStyle = TitleBarStyle.Normal,
    val statusLabel: String? = null
)
