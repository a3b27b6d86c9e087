package us.zoom.zapp.view

import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * The tabs of an app page: each app's web view is attached under its key; the one attached last
 * is the one shown (it resumes) and the one shown before pauses.
 */
class ZappMeetingTabsView {
    private val tabs = LinkedHashMap<String, ZmSafeWebView>()
    private var currentKey: String? = null

    fun attachWebView(webView: ZmSafeWebView, key: String?) {
        val tabKey = key ?: webView.webViewId
        val previous = currentKey?.let { tabs[it] }
        if (previous != null && previous !== webView) {
            previous.onDetached()
        }
        tabs[tabKey] = webView
        currentKey = tabKey
        webView.onAttached()
    }
}
