package us.zoom.zapp.fragment

import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/** One page opened for an app on an app page: its session (for the usage report) and web view. */
class ZappPage(
    val appId: String,
    val sessionId: String,
    val webView: ZmSafeWebView?
)
