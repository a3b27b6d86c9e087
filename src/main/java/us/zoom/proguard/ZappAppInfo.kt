package us.zoom.proguard

/** An app as the app pages show it: its id, name, icon file and the link to share it. */
data class ZappAppInfo(
    val appId: String,
    val appName: String?,
    val iconPath: String = "",
    val link: String = ""
)
