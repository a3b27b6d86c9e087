/*
 * Answers native queries about the system webview. Native code reaches it through the nativeInit
 * that ZappCommonJni.initialize calls. It reports the webview version and the platform's default
 * user agent.
 */
package us.zoom.zapp.common.jni

import android.webkit.WebSettings
import androidx.annotation.Keep
import us.zoom.proguard.IZappWebViewDelegate
import us.zoom.proguard.Logger2
import us.zoom.proguard.WebViewHelper
import us.zoom.proguard.WebViewVersionUtils

@Keep
class ZappWebViewDelegate : IZappWebViewDelegate {

    companion object {
        private const val TAG = "ZappWebViewDelegate"
    }

    external fun nativeInit();

    override fun GetWebviewVersionInUse(): String {
        val version = WebViewVersionUtils.getWebviewVersion()

        Logger2.e(TAG, "GetWebviewVersionInUse: $version")
        return version
    }

    /**
     * The guid is not used: every webview gets the same default user agent for the helper's
     * context.
     */
    override fun GetOriginalUserAgent(webviewGuid: String): String {
        val context = WebViewHelper.getContext()
        val userAgent = WebSettings.getDefaultUserAgent(context)

        Logger2.e(TAG, "GetOriginalUserAgent: $userAgent")
        return userAgent
    }
}
