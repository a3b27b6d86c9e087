package us.zoom.proguard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The transcripts page's content: the transcript web page named by the fragment's "rawUrl"
 * argument, kept within the page's own web view and paused while the page is hidden or paused.
 */
class ZmTranscriptLogic(private val fragment: Fragment) {

    companion object {
        private const val TAG = "ZmTranscriptLogic"
        private const val ARG_URL = "rawUrl"
        private const val STATE_URL = "transcript_url"
    }

    private var webView: WebView? = null
    private var url: String? = null
    private var restoredUrl: String? = null
    private var loadOnCreate = true

    /** [loadOnCreate] false leaves the page empty until a URL is loaded later. */
    fun onCreate(savedInstanceState: Bundle?, loadOnCreate: Boolean) {
        this.loadOnCreate = loadOnCreate
        restoredUrl = savedInstanceState?.getString(STATE_URL)
        url = restoredUrl ?: fragment.arguments?.getString(ARG_URL)
        Logger2.info(TAG, "onCreate: url = $url")
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val web = WebView(inflater.context)
        web.webViewClient = WebViewClient()
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = web
        val target = url
        if (loadOnCreate && !target.isNullOrEmpty()) {
            web.loadUrl(target)
        }
        return root
    }

    /** The URL now shown, for the fragment to keep across recreation. */
    fun saveState(outState: Bundle) {
        outState.putString(STATE_URL, webView?.url ?: url)
    }

    fun onResume() {
        webView?.onResume()
    }

    fun onPause() {
        webView?.onPause()
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) webView?.onPause() else webView?.onResume()
    }

    fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
    }

    fun onDestroy() {
        url = null
    }

    /** The page starts no activity for a result; results are only logged. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.info(TAG, "handleActivityResult: requestCode = $requestCode, resultCode = $resultCode")
    }

    fun handlePermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Logger2.info(TAG, "handlePermissionsResult: requestCode = $requestCode")
    }
}
