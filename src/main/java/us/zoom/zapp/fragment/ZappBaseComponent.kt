package us.zoom.zapp.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.ContainerManager
import us.zoom.proguard.OpenAppViewModel
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.WebEventListener
import us.zoom.proguard.ZappCallBackViewModel
import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ZappCommonHolder
import us.zoom.proguard.ZappCommonViewModel
import us.zoom.proguard.ZappStartPageProvider
import us.zoom.proguard.ZappTitleBarViewModel
import us.zoom.proguard.ZappUIViewModel
import us.zoom.proguard.ZmLog
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.helper.ZappHelper
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout
import us.zoom.zapp.view.ZappMeetingTabsView
import us.zoom.zapp.viewmodel.ZappExternalViewModel

/**
 * What the app pages (launcher and app page) share: the page's views, its container manager and
 * host, the view models it binds, the 10 s start timeout, and the web view events of its apps. The
 * hosting fragment forwards its lifecycle here.
 */
abstract class ZappBaseComponent<F>(fragment: F) : WebEventListener
        where F : ZMFragment, F : ZappStartPageProvider {
    companion object {
        private const val TAG = "ZappBaseComponent"
    }

    val mAttachedFragment: F = fragment

    /** The client instance the page runs in (from its start arguments; the main client without). */
    val zappAppInst: ZappAppInst = fragment.getStartPageInfo()?.zappAppInst ?: ZappAppInst.PT_INST

    /** What the page was started on. */
    protected val zappContext: ZappStartPageProvider
        get() = mAttachedFragment

    val mHandler = Handler(Looper.getMainLooper())

    /** Runs when the page's start did not answer in time: the loading cover goes and the user is told. */
    val mResetTimeoutRunnable = Runnable { onStartTimeout() }

    var mContainerManager: ContainerManager? = null
        private set
    var chatAppHost: ZappChatAppHost? = null
        private set
    var mMeetingTabsView: ZappMeetingTabsView? = null
        private set
    var mContentView: View? = null
        private set
    var mCustomView: View? = null
        private set
    var webViewContainer: View? = null
        private set
    private var mLoadingView: View? = null

    var mZappViewModel: ZappCommonViewModel? = null
        private set
    var uiViewModel: ZappUIViewModel? = null
        private set
    var openAppViewModel: OpenAppViewModel? = null
        private set
    var titleBarViewModel: ZappTitleBarViewModel? = null
        private set
    var callBackViewModel: ZappCallBackViewModel? = null
        private set
    private var viewModelProvider: ViewModelProvider? = null

    /** 1 for a page inside the meeting, 0 otherwise. */
    val containerType: Int
        get() = if (zappAppInst == ZappAppInst.CONF_INST) 1 else 0

    fun getAttachedFragment(): Fragment = mAttachedFragment

    fun getZappViewModel(): ZappCommonViewModel =
        mZappViewModel ?: ViewModelProvider(mAttachedFragment)[ZappCommonViewModel::class.java].also { mZappViewModel = it }

    fun getExternalViewModel(): ZappExternalViewModel? = ZappExternalViewModel.getInstance(zappAppInst)

    /** Runs block with the page's host and container manager; nothing before the page's view exists. */
    fun perform(block: (ZappChatAppHost, ContainerManager) -> Unit) {
        val logic = chatAppHost ?: return
        val manager = mContainerManager ?: return
        block(logic, manager)
    }

    open fun onCreate() {
    }

    /** Makes the page's views, container manager and host, and binds the view models. */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zm_zapp_page_layout, container, false)
        mContentView = view.findViewById(R.id.zapp_content_view)
        mCustomView = view.findViewById(R.id.zapp_custom_view)
        mLoadingView = view.findViewById(R.id.zm_zapp_loading_view)
        val webContainer = view.findViewById<FrameLayout>(R.id.zapp_common_webview_container)
        webViewContainer = webContainer
        mMeetingTabsView = ZappMeetingTabsView()
        chatAppHost = ZappChatAppHost().apply {
            setEnabled(true)
            setWebSettings(ZappChatAppHost.ZappWebSettings().apply { isEnabled = true })
        }
        mContainerManager?.destroy()
        mContainerManager = ContainerManager(webContainer).apply {
            setWebEventListener(this@ZappBaseComponent)
            setContainerListener { onContainerShown(it) }
        }
        val provider = ViewModelProvider(mAttachedFragment)
        viewModelProvider = provider
        bindViewModel(provider)
        val owner = mAttachedFragment.viewLifecycleOwner
        uiViewModel?.reloadEvent?.observeEvent(owner) { appId ->
            perform { logic, manager -> manager.reloadApp(logic, appId) }
        }
        uiViewModel?.exitEvent?.observeEvent(owner) {
            ZappHelper.finishZapp(mAttachedFragment.activity)
        }
        return view
    }

    open fun onViewCreated() {
        initViewModelObservers()
    }

    open fun initViewModelObservers() {
    }

    open fun bindViewModel(vmProvide: ViewModelProvider) {
        mZappViewModel = vmProvide[ZappCommonViewModel::class.java]
        uiViewModel = vmProvide[ZappUIViewModel::class.java].also { it.bind(zappAppInst) }
        openAppViewModel = vmProvide[OpenAppViewModel::class.java]
        titleBarViewModel = vmProvide[ZappTitleBarViewModel::class.java]
        callBackViewModel = ZappCallBackViewModel.getInstance(zappAppInst)
    }

    open fun unbindViewModel(vmProvide: ViewModelProvider?) {
        mZappViewModel = null
        uiViewModel = null
        openAppViewModel = null
        titleBarViewModel = null
        callBackViewModel = null
    }

    open fun onResume() {
    }

    open fun onDestroyView() {
        mHandler.removeCallbacks(mResetTimeoutRunnable)
    }

    open fun onDestroy() {
        mHandler.removeCallbacks(mResetTimeoutRunnable)
        unbindViewModel(viewModelProvider)
        viewModelProvider = null
        mContainerManager?.destroy()
    }

    /** The scene the page's apps are opened in, for the usage report (0: main client). */
    open fun getAppSceneType(): Int = 0

    fun hideLoadingView() {
        mLoadingView?.visibility = View.GONE
    }

    /** Takes away what the page shows over its apps (the custom view and the loading cover). */
    fun clearPageState() {
        mCustomView?.visibility = View.GONE
        hideLoadingView()
    }

    /** Before another app context is shown: what covered the previous one goes. */
    fun onPreZappContextChanged() {
        mHandler.removeCallbacks(mResetTimeoutRunnable)
        clearPageState()
    }

    private fun onStartTimeout() {
        ZmLog.w(TAG, "start page timed out")
        clearPageState()
        mAttachedFragment.context?.let { ToastUtils.show(it.getString(R.string.zm_ft_error_url_timeout), 1) }
    }

    /** Leaves the page. */
    fun exitPage() {
        ZappHelper.finishZapp(mAttachedFragment.activity)
    }

    /** Closes the app shown now; the page shows the app opened before it, or its content when none is left. */
    fun closeCurrentApp() {
        val appId = uiViewModel?.getCurrentAppInfo()?.appId ?: mContainerManager?.currentContainer?.appId ?: return
        mContainerManager?.closeApp(appId)
        uiViewModel?.onCurrentAppClosed()
        ZappCommonHolder.get(zappAppInst).commonService().triggerJsEventOpenCloseApp(appId, null, false)
        if (mContainerManager?.currentContainer == null) {
            mContentView?.visibility = View.VISIBLE
        }
    }

    /** The engine allows the navigation of webView to url (https on the host of the page it shows). */
    fun isUrlAllowed(webView: ZmSafeWebView, url: String): Boolean {
        val param = ZappProtos.ZappVerifyUrl.newBuilder()
            .setRunningEnv(zappAppInst.ordinal)
            .setCurrentAppId(webView.appId ?: "")
            .setWebviewId(webView.webViewId)
            .setCurrentUrl(webView.url ?: "")
            .setRedirectUrl(url)
            .build()
        return ZappCommonHolder.getInstance().commonZapp.verifyUrl(param) == 0
    }

    /** True when webView may follow the navigation to url itself; otherwise url is opened outside the app. */
    fun loadVerifiedUrlWebView(webView: ZmSafeWebView, url: String): Boolean {
        if (isUrlAllowed(webView, url)) {
            return true
        }
        val context = mAttachedFragment.context ?: return false
        ActivityLauncher.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return false
    }

    /** True when the page took over the navigation of webView to url. */
    open fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean = false

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean = shouldOverrideUrlLoading(view, url)

    /** The dead web view's app is closed; the page stays. */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val appId = (view as? ZmSafeWebView)?.appId
        mContainerManager?.closeApp(appId)
        if (mContainerManager?.currentContainer == null) {
            mContentView?.visibility = View.VISIBLE
        }
        return true
    }

    private fun onContainerShown(layout: ZappContainerLayout) {
        mContentView?.visibility = View.GONE
        hideLoadingView()
        mZappViewModel?.onDisplayedAppChanged(layout)
        openAppViewModel?.onContainerShown(layout)
    }
}
