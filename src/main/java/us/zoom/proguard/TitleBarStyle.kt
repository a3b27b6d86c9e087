package us.zoom.proguard

/** How an app page's title bar looks: PtLauncher is the launcher's bar in the main client. */
enum class TitleBarStyle {
    Normal,
    PtLauncher
}
