package us.zoom.proguard

/** What a button of the app launcher's title bar asks for. */
enum class ZappTitleBarAction {
    Aic,
    Back,
    Close
}
