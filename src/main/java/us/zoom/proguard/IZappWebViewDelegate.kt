package us.zoom.proguard

/** What the native app engine asks about the system WebView. */
@Suppress("FunctionName")
interface IZappWebViewDelegate {
    fun GetWebviewVersionInUse(): String

    fun GetOriginalUserAgent(webviewGuid: String): String
}
