package us.zoom.proguard

import us.zoom.sdk.ZoomSDK

/** The web addresses of the account's web domain. */
object WebUrlUtils {
    /** "https://" and the web domain the SDK was initialized with (no trailing slash). */
    @JvmStatic
    fun getBaseUrl(): String {
        val domain = ZoomSDK.getInstance().domain.orEmpty().removePrefix("https://").removePrefix("http://").trimEnd('/')
        return "https://$domain"
    }
}
