package us.zoom.proguard

/** What a button of an app page's title bar asks for. */
enum class TitleBarAction {
    /** Close the app shown now (the page stays). */
    Close,
    /** Leave the app page. */
    Exit,
    SentApps,
    More,
    OpenedApps
}
