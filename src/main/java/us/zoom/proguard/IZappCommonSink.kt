package us.zoom.proguard

/** What the native app engine asks of, and reports to, the Java side of the common app layer. */
@Suppress("FunctionName")
interface IZappCommonSink {
    /** Extra request headers for the web view, as a flat key, value, key, value... array. */
    fun GetExtraRequestHeaderMap(unifyWebviewId: String): Array<String>

    fun IsAllowNavigate(unifyWebViewId: String, url: String): Boolean

    fun onOpenApp(unifyWebViewId: String, openAppResult: ByteArray)

    fun OnProductTokenExpired(appIndex: Int)

    fun OnChatAppStatusChange(appId: String, appIndex: Int)

    fun OnCheckHasSound(unifyWebViewId: String, hasSound: Boolean)
}
