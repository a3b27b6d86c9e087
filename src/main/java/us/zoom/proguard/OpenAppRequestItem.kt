package us.zoom.proguard

/** Action sheet entry that opens another app (an opened, sent or invited one). */
class OpenAppRequestItem(val request: Request, val appName: String) : ActionSheetItem {
    /** The app to open and, optionally, the page to open it on. */
    data class Request(val appId: String, val url: String? = null)
}
