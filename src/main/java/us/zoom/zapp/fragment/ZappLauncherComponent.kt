/*
 * Hosts the launcher web page of a Zapp screen for its fragment. It reacts to view-model events by
 * opening the launcher home URL, an invited app, a detail preview page or an install dialog, and
 * it handles authorization results. onCreateView registers an AIC config callback, captures the
 * detail URL and headers, and adds the component as a listener; onDestroyView undoes each of
 * these. Observers started in initViewModelObservers collect flows only while the view is STARTED
 * and route into onOpenZappLauncherPage, showDetailPage, onAuthResultReceived, onLaunchModeChanged
 * and handleTitleBarAction. State such as invitedAppId, detailUrl and openSilently is read by
 * onOpenZappLauncherPage, and detailUrl and openSilently are cleared after one use.
 */
package us.zoom.zapp.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import java.util.HashMap
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import us.zoom.bridge.core.ZmBridgeServiceLoader
import us.zoom.hybrid.safeweb.core.ZmSafeWebPool
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.core.ZmTaskRunner
import us.zoom.module.api.bridge.aic.IAicUIContext
import us.zoom.module.api.bridge.aic.IChatAicService
import us.zoom.proguard.AicConfigCallback
import us.zoom.proguard.AicPageLauncher
import us.zoom.proguard.NativeListenerUIBase
import us.zoom.proguard.ZappCommonViewModel
import us.zoom.proguard.ZappStartPageProvider
import us.zoom.proguard.ZappStarter
import us.zoom.proguard.ZappTitleBarAction
import us.zoom.proguard.ZmBridgeEntry
import us.zoom.proguard.ZmExceptionReporter
import us.zoom.proguard.ZmLoggedServiceFinder
import us.zoom.proguard.ZmLogger
import us.zoom.proguard.ZmServiceFinder
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.helper.ZappDialogHelper
import us.zoom.zapp.helper.ZappHelper
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout
import us.zoom.zapp.viewmodel.ZappExtViewModel
import us.zoom.zapp.viewmodel.ZappExternalViewModel

/**
 * Component bound to a ZappLauncherFragment, which also serves as its start-page provider. Page
 * operations go through perform, which supplies a logic object and a container manager.
 */
class ZappLauncherComponent(fragment: ZappLauncherFragment): ZappBaseComponent<ZappLauncherFragment>(fragment), ZappCommonViewModel.Listener {
//region Logic Member
    //启动页面来源
    private val startPageSource: ZappStartPageProvider = fragment

    // 启动页面类型
    private val startPageType: Lazy<ZappStartPageType?> = lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated on the first read of startPageType.value and cached after that. NONE mode adds
        // no locking, so reads are expected from one thread. Missing start-page info yields null,
        // which sends openStartPage to its error branch.
        startPageSource.getStartPageInfo()?.startPageType
    }

    //detailUrl
    private var detailUrl: String? = null
    /**
     * Headers paired with detailUrl and filled in onCreateView. When they are null,
     * onOpenZappLauncherPage passes an empty map instead.
     */
    private var startPageHeaders: HashMap<String, String>? = null

    //邀请app请求ID
    private var invitedAppId: String? = fragment.getStartPageInfo()?.invitedAppId

    //启动页面标题
    private var startPageTitle: String? = fragment.getStartPageInfo()?.title

    // 静默打开首页
    private var openSilently: Boolean = false

    private var silentMode = false

    //endregion

    private val aicConfigCallback: AicConfigCallback = AicConfigCallback {
        // Forwards only while the fragment is added, so config changes that arrive after the
        // fragment is detached are dropped.
        val m = fragment
        if (m.isAdded){
            titleBarViewModel?.onAicConfigChanged()
        }
    }

    companion object {
        private const val TAG = "ZappLauncherComponent"

        /**
         * Query parameter appended to the home URL when the launcher is reopened silently, giving
         * a URL that ends in isSilent=true.
         */
        private const val KEY_IS_SILENT = "isSilent"
        private const val VALUE_TRUE = "true"
        private const val KEY_ERROR = "error"
        private const val KEY_NEED_RESTART = "need_restart"
    }

    /**
     * 重写，在bindViewModel之前添加观察者实例
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // init aic service
        ZmBridgeEntry.getInstance().let {
           // If no IChatAicService is registered, no callback is installed and the title bar never
           // receives AIC config updates.
           val service = ZmBridgeServiceLoader.getService(IChatAicService::class.java)
            service?.let { s ->
                s.registerAicConfigCallback(aicConfigCallback)
            }
        }

        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Taken from the start-page info once per view creation; onOpenZappLauncherPage later
        // opens this URL a single time and then clears it.
        detailUrl = startPageSource.getStartPageInfo()?.detailUrl;
        startPageHeaders = startPageSource.getStartPageInfo()?.detailHeaders;
        // Subscribes to the common view model's listener callbacks; onDestroyView removes the
        // subscription, so the two calls must stay paired.
        mZappViewModel?.addListener(this)

        return rootView

    }

    internal fun handleTitleBarAction(action: ZappTitleBarAction) {
        ZmLogger.i(TAG, "Handle title bar action: $action.")
        // Back and Close both leave the page; Aic opens the AIC page. Actions arrive from the
        // title-bar flow collectors.
        when (action) {
            ZappTitleBarAction.Aic -> showAicPage()

            ZappTitleBarAction.Back, ZappTitleBarAction.Close -> exitPage()
        }
    }

    /**
     * 重写父类处理url加载的方法。
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        ZmLogger.i(TAG,"shouldOverrideUrlLoading: $url")
        // Only ZmSafeWebView instances are checked against isUrlAllowed; any other WebView falls
        // through to the base handling.
        val safeWebView = webView as? ZmSafeWebView
        safeWebView?.let {
            // A disallowed URL is blocked by returning true, and the launcher is reopened
            // silently, so the next launcher load gets isSilent=true. Returning false lets the
            // WebView load an allowed URL itself.
            return if (!isUrlAllowed(safeWebView, url)) {
                openLauncherPageSilent()
                true
            } else {
                false
            }
        }

        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        try {
            // After a renderer crash, the shared pool listener is cleared and unregistered from
            // ZmSafeWebPool before the launcher page is requested again.
            val poolListener = ZappExtViewModel.getInstance(zappAppInst).poolListener
            poolListener.clear()
            ZmSafeWebPool.getInstance().unregisterPoolListener(poolListener)
            openLauncherPage()
        } catch (e: Throwable) {
            ZmTaskRunner.run { ZmExceptionReporter.report(e) }
        }
        return super.onRenderProcessGone(view, detail)
    }

    internal fun processAuthInfo(zappAuthInfo: ZappProtos.ZappAuthInfo) {
        // Reached from authInfoEvent; the auth info only supplies the launch mode and install URL.
        loadInstallUrl(zappAuthInfo.launchMode, zappAuthInfo.installUrl)
    }

    private fun onAuthResultReceived(zappAuthResult: ZappProtos.ZappAuthorizeResult) {
        val state = zappAuthResult.state
        val url = zappAuthResult.targetUrl
        val redirectUrl = zappAuthResult.redirectUri
        ZmLogger.e(TAG, "onAuthResultReceived state = $state, authCode = ***, url = $url, redirectUrl = $redirectUrl")
        // Without a container manager the result is ignored entirely, including the onAuthFinished
        // notification.
        val containerManager = mContainerManager ?: return
        containerManager.onAuthFinished()
        // On failure, the invitation, title and detail URL are cleared so that the reopened
        // launcher takes the plain branch of onOpenZappLauncherPage. Otherwise it would reopen the
        // invitation or the detail page.
        if (!zappAuthResult.result) {
            ZmLogger.e(
                TAG,
                "onAuthResultReceived result failed: state = ${zappAuthResult.state}, authCode = ***, reason: ${zappAuthResult.reason}}"
            )
            invitedAppId = null
            startPageTitle = null
            detailUrl = null
            openLauncherPage()
        } else {
            //允许授权
            val activity = mAttachedFragment.activity ?: return
            ZappStarter.startZapp(activity, zappAuthResult.appId)
        }
    }

    /**
     * 请求用户授权安装app
     */
    private fun loadInstallUrl(launchMode: Int, installUrl: String) {
        ZmLogger.i(TAG, "loadInstallUrl launchMode: $launchMode, installUrl: $installUrl.")
        // The install URL is loaded under the launcher's appId from the external view model;
        // without a launcher context the call does nothing.
        val appId = getExternalViewModel()?.zappContext?.appId ?: return
        perform { logic, manager ->
            ZappDialogHelper.showInstallDialog(mAttachedFragment, startPageTitle ?: "") {
                manager.loadInstallUrl(logic, appId, launchMode, installUrl)
            }
        }
    }

    /**
     * 刷新app页面
     */
    override fun onRefreshApp(appId: String) {
        // Reload is delegated to the container manager for the given appId.
        perform { logic, manager -> manager.reloadApp(logic, appId) }
    }

    override fun onZappContextChanged(zappContext: ZappProtos.ZappContext?) {
        // Page state is cleared before any checks, so even a null or disabled context resets it.
        clearPageState()
        if (zappContext == null) {
            return
        }
        // Only an enabled context with errorCode 0 is acted on, and a home URL takes priority. For
        // example, a blank homeUrl with a set installUrl shows the install dialog, while both
        // blank only logs a warning.
        if (!zappContext.isDisabled && zappContext.errorCode == 0) {
            ZmLogger.i(TAG, "onZappContextChanged id: ${zappContext.appId}.")
            when {
                !zappContext.homeUrl.isNullOrBlank() -> {
                    val activity = mAttachedFragment.activity
                    if (activity != null) {
                        ZappStarter.startZapp(activity, zappContext.appId, zappContext.homeUrl)
                    }
                }
                zappContext.homeUrl.isNullOrBlank() && !zappContext.installUrl.isNullOrBlank() -> {
                    loadInstallUrl(zappContext.launchMode, zappContext.installUrl)
                }
                else -> ZmLogger.w(TAG, "homeUrl and installUrl are both empty.")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onCreateView. Any AIC UI context registered by showAicPage
        // is dropped here as well.
        mZappViewModel?.removeListener(this)

        val service = ZmServiceFinder.getService(IChatAicService::class.java)
        if (service != null) {
            service.unregisterAicUIContext()
            service.unregisterAicConfigCallback(aicConfigCallback)
        }
    }

    /**
     * The custom view is hidden for every app. Only when the displayed container is the launcher's
     * own is its web view reattached to the meeting tabs view, keyed by appId.
     */
    override fun onDisplayedAppChanged(tabContainer: ZappContainerLayout) {
        mCustomView?.visibility = View.GONE
        var appPostID: String = tabContainer.appId ?: ""
        val isLauncher = appPostID == getExternalViewModel()?.zappContext?.appId
        ZmLogger.i(TAG, "onDisplayedAppChanged: isLauncher=$isLauncher")
        if (appPostID != getExternalViewModel()?.zappContext?.appId){
            return
        }

        mCustomView?.visibility = View.GONE
        val meetingTabsView = mMeetingTabsView
        if (meetingTabsView == null) {
            return
        }
        val mainWebView = tabContainer.safeWebView

        if (mainWebView == null) {
            return
        }
        val key = appPostID
        meetingTabsView.attachWebView(mainWebView, key)
    }

    override fun bindViewModel(vmProvide: ViewModelProvider) {
        super.bindViewModel(vmProvide)
        // Makes the common view model the default callback UI for this instance's SDK service.
        // unbindViewModel clears it before calling super, reversing this order.
        zappAppInst.sdkService().setDefaultCommonCallbackUI(getZappViewModel())
    }

    override fun unbindViewModel(vmProvide: ViewModelProvider?) {
        zappAppInst.sdkService().setDefaultCommonCallbackUI(null)
        super.unbindViewModel(vmProvide)
    }

    /**
     * Runs super first, then LiveData event observers, callback flows, external flows and
     * title-bar flows.
     */
    override fun initViewModelObservers() {
        super.initViewModelObservers()
        initCommonViewModelObserver()
        initCallBackViewModelObserver()
        initExternalViewModelObserver()

        initTitleBarViewModelObserver()

    }

    private fun initAllObservers() {
        initCommonViewModelObserver()
        initCallBackViewModelObserver()
        initExternalViewModelObserver()
        initTitleBarViewModelObserver()
    }

    private fun initCommonViewModelObserver() {
        val zappCommonModel = getZappViewModel()
        val viewLifecycleOwner = mAttachedFragment.viewLifecycleOwner
        // observeEvent is tied to the view lifecycle, so these observers end with the view. The
        // launcher context goes to onOpenZappLauncherPage and the auth info goes to the install
        // dialog.
        zappCommonModel.zappContextEvent.observeEvent(viewLifecycleOwner) { zappContext ->
            onOpenZappLauncherPage(zappContext)
        }
        zappCommonModel.authInfoEvent.observeEvent(viewLifecycleOwner) { zappAuthInfo ->
            processAuthInfo(zappAuthInfo)
        }
    }

    private fun initCallBackViewModelObserver() {
        val fragment = mAttachedFragment
        // Each flow gets its own coroutine. repeatOnLifecycle cancels collection below STARTED and
        // restarts it on return, so emissions made while stopped are seen only if the flow replays
        // them.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                getZappViewModel().launchModeFlow.collect {
                    onLaunchModeChanged(it)
                }
            }
        }
        val fragment1 = mAttachedFragment
        fragment1.viewLifecycleOwner.lifecycleScope.launch {
            fragment1.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                getZappViewModel().detailPageFlow.collect {
                    showDetailPage(it)
                }
            }
        }
        val fragment2 = mAttachedFragment
        fragment2.viewLifecycleOwner.lifecycleScope.launch {
            fragment2.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                getZappViewModel().authResultFlow.collect {
                    onAuthResultReceived(it)
                }
            }
        }
    }

    /**
     * Returns at once when callBackViewModel or its context flow is null. Otherwise it suspends,
     * passing each context to showDetailPage until the flow ends or is cancelled.
     */
    internal suspend fun collectContextRefreshFlow(
    ) { val flow
            = callBackViewModel ?: return
        val contextFlow =
            flow.contextFlow() ?: return
        contextFlow.collect(
            ::showDetailPage
        )
    }

    /**
     * Same shape as collectContextRefreshFlow, but each title-bar action goes to
     * handleTitleBarAction.
     */
    private suspend fun collectTitleBarActionFlow() {
        val vm = callBackViewModel ?: return
        val flowValue = vm.titleBarActionFlow() ?: return

        flowValue.collect(::handleTitleBarAction)
    }

    fun onLaunchModeChanged(launchMode: Int){
        // 15和80这两种启动模式需要在会议内展示Zapp
        if (launchMode != 15 && launchMode != 80) {
            // Any mode other than 15 or 80 is forwarded to the container manager. For those two
            // modes, the panel is shown only for CONF_INST and only when it is not already
            // showing.
            mContainerManager?.updateLaunchMode(launchMode)
        } else {
            val activity = mAttachedFragment.activity
            if (zappAppInst == ZappAppInst.CONF_INST && activity != null && !ZappHelper.isZappPanelShown(activity)) {
                ZappHelper.showZappPanel(activity)
            }
        }

    }

    private fun initExternalViewModelObserver() {
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                // With no external view model, collection ends immediately and is retried on the
                // next STARTED.
                getExternalViewModel()?.detailPageFlow?.collect{
                    showDetailPage(it)
                }
            }
        }

    }
    private fun initTitleBarViewModelObserver(){
        val fragment = mAttachedFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                // A null titleBarViewModel or action flow skips collection until the next STARTED.
                titleBarViewModel?.actionFlow?.collect {
                    handleTitleBarAction(it)
                }
            }
        }
    }

    override fun getAppSceneType(): Int{
        // Returns 1 for the conference instance and 0 otherwise; the value is sent with the
        // app-opened event.
        return if (zappAppInst == ZappAppInst.CONF_INST) 1 else 0
    }

//region BusinessCallback
    internal fun onOpenZappLauncherPage(zappContext: ZappProtos.ZappContext) {
        // Cancels the click timeout posted by openStartPage, since the launcher is now loading.
        mHandler.removeCallbacks(mResetTimeoutRunnable)
        clearPageState()
        ZmLogger.i(TAG, "onOpenZappLauncherPage, Id: ${zappContext.appId}. detailUrl=$detailUrl")
        // The context and headers reach both the common and external view models before any page
        // opens. showDetailPageByZappContext reads the launcher appId back from the external
        // model.
        getZappViewModel().updateZappContext(zappContext)
        getZappViewModel().updateHttpsHeaders(zappContext.httpsHeadersMap)
        ZappExternalViewModel.getInstance(zappAppInst).updateZappContext(zappContext)
        var page: ZappPage? = null
        // An empty home URL shows the error page and returns early, so no open event is reported.
        if (zappContext.homeUrl.isEmpty()) {
            ZmLogger.i(TAG, "onOpenZappLauncherPage launcher home url is empty.")
            perform { logic, manager -> manager.showErrorPage(logic, zappContext.appId) }
            return
        }
        // Precedence is invitation, then silent reopen, then normal open. For an invitation the
        // launcher home still opens first, and the invited app is then opened through uiViewModel.
        if (!invitedAppId.isNullOrEmpty()) {
            ZmLogger.i(TAG, "Invitation page($invitedAppId) is openning...")
            perform { logic, manager ->
                page = manager.openUrl(logic, zappContext.appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
            }
            invitedAppId?.let { uiViewModel?.openApp(it) }
        } else if (openSilently) {
            ZmLogger.i(TAG, "open launcher page silently")
            val uri = Uri.parse(zappContext.homeUrl).buildUpon().appendQueryParameter(KEY_IS_SILENT, VALUE_TRUE).build()
            perform { logic, manager ->
                page = manager.openUrl(logic, zappContext.appId, uri.toString(), zappContext.httpsHeadersMap)
            }
            // The silent flag is single-use, so a later context event opens the launcher normally.
            openSilently = false
        } else {
            ZmLogger.i(TAG, "Launcher page is openning...")
            perform { logic, manager ->
                page = manager.openUrl(logic, zappContext.appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
            }
        }
        // page is assigned inside the perform callbacks; if none ran, a null sessionId is
        // reported.
        getZappViewModel().eventTracker.reportAppOpened(
            zappContext.appId,
            zappContext.displayName,
            page?.sessionId,
            getAppSceneType(),
            zappContext.homeUrl,
            zappContext.launchMode,
            zappContext.approvalState
        )
        // A pending detail URL opens on top of the launcher under the launcher's appId. It is then
        // cleared so that later context events do not reopen it.
        if (!TextUtils.isEmpty(detailUrl)) {
            val url = detailUrl ?: return
            val headers = startPageHeaders ?: HashMap()
            perform { logic, manager -> manager.openUrl(logic, zappContext.appId, url, headers) }
            detailUrl = null
        }
    }

    /**
     * 打开启动页面
     */
    private fun openLauncherPage() {
        ZmLogger.i(TAG, "openLauncherPage")
        val zappViewModel = getZappViewModel()
        // Only a request; the launcher actually reloads when the view model emits a new context
        // event. Nothing happens if uiViewModel is null.
        uiViewModel?.openLauncherPage(zappViewModel)
    }

    /**
     * 静默打开启动页面
     */
    private fun openLauncherPageSilent() {
        ZmLogger.i(TAG, "openLauncherPageSilent")
        // Set before the request because onOpenZappLauncherPage reads the flag when the new
        // context arrives.
        openSilently = true
        val zappViewModel = getZappViewModel()
        uiViewModel?.openLauncherPage(zappViewModel)
    }

    private fun openInvitedAppPage() {
        ZmLogger.i(TAG, "openInvitedAppPage")
        val inviteAppId = invitedAppId ?: return
        perform { logic, manager -> manager.showApp(logic, inviteAppId) }
        hideLoadingView()
        mHandler.removeCallbacks(mResetTimeoutRunnable)
    }

    override fun onClose() {
        ZappHelper.finishZapp(mAttachedFragment.activity)
    }

    fun openHelperPage() {
        ZappHelper.finishZapp(mAttachedFragment.activity)
    }

    /**
     * 展示AIC页面
     */
    private fun showAicPage() {
        // Registers an empty IAicUIContext before the page is shown; onDestroyView unregisters it.
        ZmLoggedServiceFinder.getService(TAG, "[showAicPage]", arrayOf<Any>(), IChatAicService::class.java)?.let { service ->
            service.registerAicUIContext(object : IAicUIContext {})
        }

        AicPageLauncher.getInstance().show(mAttachedFragment.activity)
    }

    /**
     * 主动打开启动页或邀请app页面
     */
    fun openStartPage() {
        //10秒延时检测点击反应
        mHandler.postDelayed(mResetTimeoutRunnable, 10 * 1000L)
        // The timeout is posted before branching, so any path that does not cancel it leaves it
        // pending.
        when (startPageType.value) {
            ZappStartPageType.LAUNCHER_PAGE -> {
                // 重新打开启动页时保留超时检测
                var launcherReopened = false
                try {
                    // Returns inside try still run the finally block, so a missing manager or tabs
                    // view still hides loading and cancels the timeout.
                    val model = mContainerManager ?: return
                    val uiProvider = mMeetingTabsView ?: return

                    // With no current container the launcher is requested instead.
                    // launcherReopened keeps the finally block from cancelling the timeout while
                    // that load is pending.
                    val zappTabContainer = model.currentContainer ?: run {
                        openLauncherPage()
                        launcherReopened = true
                        return
                    }
                    // Otherwise the existing container is shown again and its web view is
                    // reattached, keyed by the web view's own appId.
                    model.showContainer(zappTabContainer)
                    val zappWebView = zappTabContainer.safeWebView
                    if (zappWebView != null) {
                        uiProvider.attachWebView(zappWebView, zappWebView.appId)
                    }
                } finally {
                    if (!launcherReopened) {
                        hideLoadingView()
                        mHandler.removeCallbacks(mResetTimeoutRunnable)
                    }
                }
            }

            // Both the invited appId and the detail URL are required; if either is missing the
            // method returns and the timeout stays pending.
            ZappStartPageType.INVITED_APP_PAGE -> {
                val inviteAppId = startPageSource.getStartPageInfo()?.invitedAppId ?: return
                val detailUrl = startPageSource.getStartPageInfo()?.detailUrl ?: return
                showDetailPageByZappContext(inviteAppId, detailUrl, startPageSource.getStartPageInfo()?.detailHeaders ?: HashMap())
                mHandler.removeCallbacks(mResetTimeoutRunnable)
            }
            else -> {
                // With no start-page type, only an error is logged and the posted timeout remains.
                ZmLogger.e(
                    TAG,
                    "Error! Doesn't have startPageType info!"
                )
            }
        }
    }

    /**
     * 显示详情页面界面
     */
    private fun showDetailPage(zappContext: ZappProtos.ZappContext?) {
        // A null context is ignored.
        zappContext ?: return
        ZmLogger.i(TAG, "showDetailPageByZappContext + $zappContext")

        val appId = zappContext.appId
        val homeUrl = zappContext.homeUrl
        val httpsHeadersMap = zappContext.httpsHeadersMap
        // The headers are copied into a new HashMap to match the parameter type of
        // showDetailPageByZappContext.
        val headerMap = HashMap<String, String>()
        headerMap.putAll(httpsHeadersMap)
        showDetailPageByZappContext(appId, homeUrl, headerMap)
        // The external view model is told the page was shown only after the open request.
        getExternalViewModel()?.onDetailPageShown()
    }

    //endregion

//region Private Method

    /**
     * 显示首页
     */
    private fun showHomePage(zappContext: ZappProtos.ZappContext) {
        ZmLogger.i(TAG, "showHomePageByZappContext id:${zappContext.appId}.")
        if (zappContext.isDisabled || zappContext.homeUrl.length == 0) {
            return
        }
        val activity = mAttachedFragment.activity ?: return
        ZappStarter.startZapp(activity, zappContext.appId, zappContext.homeUrl)
    }

    /**
     * 显示详情用于预览app
     *
     * @param appId
     * @param detailUrl
     */
    private fun showDetailPageByZappContext(appId: String, detailUrl: String, headerMap: HashMap<String, String>) {
        ZmLogger.i(TAG, "showDetailPageByZappContext id:$appId.")
        // The page opens in the launcher's container under the launcher appId; appId itself is
        // only logged. Without a launcher context nothing opens.
        val launcherAppId = getExternalViewModel()?.zappContext?.appId ?: return

        perform { logic, manager -> manager.openUrl(logic, launcherAppId, detailUrl, headerMap) }
    }

    private fun getStartPageType(): ZappStartPageType? {
        return startPageType.value
    }

    /**
     * Null when the content view is absent or is not a ViewGroup.
     */
    val contentViewGroup: ViewGroup?
        get() = mContentView as? ViewGroup
//endregion

//region ListenerCallback
    private val isInvitedAppLoaded: Boolean
        get() {
            val containerManager = mContainerManager ?: return false
            val invitedApp = containerManager.topPage ?: return false
            if (invitedApp.appId == containerManager.currentContainer?.appId) {
                return false
            }
            return invitedApp.webView?.isPageLoaded() ?: false
        }

    private val isExternalModelLoaded: Boolean
        get() {
            return ZappExternalViewModel.getInstance(zappAppInst).isAppLoaded()
        }

    override fun onResume() {
        super.onResume()
        // If ZappStarter no longer reports this instance as running, the hosting activity is
        // finished on resume.
        if (!ZappStarter.isRunning(zappAppInst)) {
            ZappHelper.finishZapp(mAttachedFragment.activity)
        }
    }

    override fun onRefresh() {
        // Reopens the launcher home URL with its headers; any missing model, context or appId
        // makes this a silent no-op.
        val uiModel = getExternalViewModel() ?: return
        val zappContext = uiModel.zappContext ?: return
        val appId = zappContext.appId ?: return
        perform { logic, manager ->
            manager.openUrl(logic, appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
        }
    }
//endregion


    // Observer that forwards every change to the wrapped function
    private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        override fun hashCode(): Int = function.hashCode()

        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    /**
     * Native listener UI whose tab id is the fixed string "apps".
     */
    class AppsTabProvider  : NativeListenerUIBase() {
        override fun getTabId(): String {
            return "apps"
        }
    }
}
