/*
 * Hosts a whiteboard web page in a WebView inside ZMPtWbFragment. It copies the launch arguments
 * into ZMPtWbViewModel, configures the WebView, and loads the view model's URL with extra headers
 * and cookies. recreateWebView wires everything up in a set order: it starts WbZrMgr, binds it to
 * the UI, registers with OutWBMgrSink and PTUI, adds the JavaScript bridge and then navigates;
 * onDestroyView undoes each of those registrations. Calls from the page arrive through JsCallback
 * and are routed to WbZrMgr, the view model, the native whiteboard manager or the browser.
 * WbWebViewClient turns main-frame load failures into codes handled by handleWebViewError.
 */
package com.belrozo.videobox.fragment.whiteboard

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.belrozo.videobox.fragment.whiteboard.jni.OutWBMgrSink
import com.belrozo.videobox.fragment.whiteboard.jni.OutWbJniMgr
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.webwb.util.ZMWbSaver
import com.belrozo.videobox.whiteboardjs.WhiteboardSendMsgInfo
import com.belrozo.videobox.whiteboardjs.WhiteboardTheme

import java.util.ArrayList

import us.zoom.bridge.core.ServiceFactory
import us.zoom.hybrid.cookie.CookieUtils
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.bridge.aic.IChatAicService
import us.zoom.module.api.businesscommon.IBusinessCommonService
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.AicConfigCallback
import us.zoom.proguard.AicServiceProvider
import us.zoom.proguard.AudioStatusHelper
import us.zoom.proguard.ActivityIntentHelper
import us.zoom.proguard.BusinessModuleProvider
import us.zoom.proguard.ErrorLogger
import us.zoom.proguard.FragmentDialogUtil
import us.zoom.proguard.JsBridge
import us.zoom.proguard.JsBridgeFactory
import us.zoom.proguard.Logger2
import us.zoom.proguard.MemLogger
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.OverlayPermissionChecker
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.UrlParamUtils
import us.zoom.proguard.WbJsCallback
import us.zoom.proguard.WbUiBase
import us.zoom.proguard.WbWebClient
import us.zoom.proguard.WebViewJsSender
import us.zoom.proguard.WebViewMessageSender
import us.zoom.proguard.ZMPtWbFragment
import us.zoom.proguard.ZMPtWbUI
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.unite.logic.BaseLogic
import us.zoom.unite.logic.BaseLogicGeneric
import us.zoom.unite.logic.UniteBaseLogic
import us.zoom.videomeetings.R

/**
 * Implements both whiteboard listener interfaces so that native and PTUI callbacks (finished
 * downloads, JS messages to post, raising the meeting window) arrive here. It is registered for
 * them only between recreateWebView and onDestroyView.
 */
class ZMPtWbLogic(val ptWbFragment: ZMPtWbFragment, ui: WbUiBase) :
    BaseLogic<ZMPtWbFragment>(ptWbFragment, ui), PTUI.IWhiteboardListener, OutWBMgrSink.IWhiteboardListener {

    /**
     * Resolved lazily because it needs mAttachedFragment as the ViewModel owner. Scoping it to the
     * fragment keeps the URL, from type, doc info and ZR state across view recreation.
     */
    private val ptWbViewModel: ZMPtWbViewModel by lazy {
        ViewModelProvider(mAttachedFragment).get(ZMPtWbViewModel::class.java)
    }

    /**
     * Main-looper handler used by initJs. onDestroyView removes all its pending callbacks, so no
     * queued task runs after the view is torn down.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use from the fragment's event task manager, the shared view model and a
     * WbZrMgrHost adapter that calls back into this logic. Its start, onResume and release calls
     * follow the view lifecycle.
     */
    private val wbZrMgr: WbZrMgr by lazy {
        WbZrMgr(
            mAttachedFragment.eventTaskManager,
            ptWbViewModel,
            WbZrMgrHost(this)
        )
    }

    /**
     * Registered with the chat AIC service in onCreateInit and unregistered in onShow. It forwards
     * to the UI only when mUi is a ZMPtWbUI.
     */
    private val aicConfigCallback =
        AicConfigCallback {
            (mUi as? ZMPtWbUI)?.onAicConfigChanged()
        }

    init {
        // Attaching at construction gives later download saves and permission results a host
        // fragment before any view exists.
        ZMWbSaver.attach(fragment)
    }

    override fun getLogTag(): String {
        return TAG
    }

    override fun createWebViewClient(): WbWebClient {
        // Its callbacks map page load failures to codes that handleWebViewError acts on.
        return WbWebViewClient(this, mUi)
    }

    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionsResult(requestCode, permissions, grantResults)
        Logger2.e(TAG, "onRequestPermissionsResult requestCode=$requestCode")
        // Request code 1001 is handled here, and WbZrMgr hears of the grant only if every
        // requested permission was granted. Every other code goes to ZMWbSaver.
        if (requestCode == 1001) {
            // Empty result arrays mean the request was cancelled, so nothing is notified.
            if (permissions.isEmpty() || grantResults.isEmpty()) {
                return
            }
            // Stops at the first denial; for example, results [GRANTED, DENIED] return at index 1
            // without notifying WbZrMgr. If the system reports that no rationale should be shown,
            // a dialog is shown instead.
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    (mAttachedFragment.activity)?.let { activity ->
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            FragmentDialogUtil.showDialog(activity.supportFragmentManager, null)
                        }
                    }
                    return
                }
            }
            wbZrMgr.onPermissionGranted()
        } else {
            ZMWbSaver.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Copies the launch arguments before the base view is built, so recreateWebView and
        // isOpenInTab can read them. A missing from type defaults to 0 and a missing URL to null.
        // When arguments are null, nothing is written.
        mAttachedFragment.arguments?.let { args ->
            val fromType = args.getInt(ZMPtWbFragment.ARG_FROM_TYPE, 0)
            val url = args.getString(ZMPtWbFragment.ARG_URL, null)
            ptWbViewModel.setFromType(fromType)
            ptWbViewModel.setUrl(url)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createJsClient(): ZmJsClient {
        val builder: ZmJsClient.Builder = ZmJsClient.Builder()
            .setWebContainer(mWebContainer)
            .setFragment(mAttachedFragment)
        return builder.build()
    }

    override fun setWebView(webView: ZmSafeWebView) {
        super.setWebView(webView)
        webView.getSettings().apply {
            javaScriptEnabled = true
            // A fixed 100% text zoom keeps the page layout independent of the system font-size
            // setting.
            setTextZoom(100)
            // Appends to the existing user agent rather than replacing it, so the default
            // identification stays and the page can still detect the app's WebView.
            userAgentString += ";MYAPP/ANDROID,ZOOM,Webview"
        }
        webView.getBuilderParams().getConfig().setEnabled(true)
        // This is a static WebView setting, so it applies to every WebView in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Creates the navigator that loadUrlWithHeader later obtains through getNavigator().
        createNavigator(savedInstanceState, true)
        AicServiceProvider.getInstance()
        val service = ServiceFactory.getService(IChatAicService::class.java)
        service?.registerAicConfigCallback(aicConfigCallback)
    }

    private fun openLinkInBrowser(url: String?) {
        // Null or empty links and a detached fragment are ignored. A failure to open is only
        // logged.
        if (StringUtils.isEmptyOrNull(url)) {
            return
        }

        val activity = fragment.context ?: return

        if (!ActivityIntentHelper.openUrl(activity, url, true)) {
            Logger2.e(TAG, "openLinkInBrowser openURL fail")
        } else {
            Logger2.e(TAG, "openLinkInBrowser openURL %s", url)
        }
    }

    /**
     * Writes to both the regular log and the memory log under id 1026. Exceptions are caught so
     * that a logging failure never propagates into the WebView callbacks that call this.
     */
    private fun logOutMeetingWb(msg: String) {
        try {
            Logger2.e(TAG, "OutMeetingWbMemlog $msg")
            MemLogger.write(1026, "outmeetwb: $msg")
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Returns false only when there is no WebView. Code "30001" destroys the WebView, shows a
     * generic toast and dismisses the fragment. Any other code, including null, shows the UI's
     * error page, and the method returns true.
     */
    private fun handleWebViewError(errorCode: String?): Boolean {
        val zmSafeWebView = mWebContainer.getWebView() ?: return false
        if ("30001" == errorCode) {
            zmSafeWebView.destroy()
            ToastUtils.show(R.string.zm_alert_unknown_error)
            mAttachedFragment.dismiss()
        } else {
            (mUi as ZMPtWbUI).showErrorPage(false, errorCode, null)
        }
        return true
    }

    /**
     * Read on each access, so the header carries the module's current value at load time.
     */
    private val clusterDbName: String
        get() {
            return StringUtils.safeString(BusinessModuleProvider.getInstance().getModule().getClusterDBName(false))
        }

    private val digitalSignageZak: String
        get() {
            val service = ModuleServiceLoader.getService(IBusinessCommonService::class.java)
            // Falls back to an empty string when the service is unavailable; the ZAK header is
            // then still sent, with an empty value.
            return if (service != null) service.getDigitalSignageZak() else ""
        }

    private val jsCallback: WbJsCallback
        get() {
            // A new JsCallback is created on each access; only recreateWebView reads this, when
            // building the bridge.
            return JsCallback(this)
        }

    private fun getWbViewModel(): ZMPtWbViewModel {
        return ptWbViewModel
    }

    /**
     * The lazily delegated wbZrMgr property gets a generated getter with the same JVM signature,
     * so this function is renamed to avoid the clash.
     */
    @JvmName("wbZrMgrInstance")
    private fun getWbZrMgr(): WbZrMgr {
        return wbZrMgr
    }

    private val defaultCookies: ArrayList<String>
        get() {
            // Rebuilt on each call. For example, on a tablet where getLanguage returns "en", the
            // list holds "pagetype=tablet;", the client flag and "_zm_lang=en;".
            val array = ArrayList<String>()
            val isTablet: Boolean = ZmDeviceUtils.isTabletNew()
            array.add("pagetype=" + (if (isTablet) "tablet" else "mobile") + ";")
            array.add("is_zoom_client=1;")
            array.add("_zm_lang=" + UrlParamUtils.getLanguage() + ";")
            return array
        }

    private fun disableGestureFinish() {
        val activity = mAttachedFragment.activity
        // Only ZMActivity hosts support disabling gesture finish; other activities are left
        // unchanged.
        if (activity is ZMActivity) {
            activity.disableFinishActivityByGesture(true)
        }
    }

    private fun sendOpenLinkEnabled() {
        val webView = getSafeWebView()
        if (webView != null) {
            // Does nothing without a WebView. It is sent after both the dashboard and the web
            // canvas report that they have loaded.
            WebViewMessageSender.send(webView, WhiteboardSendMsgInfo(OPEN_LINK_ENABLED, true))
        }
    }

    private fun sendDarkMode() {
        val context = fragment.context
        val webView = getSafeWebView()
        if (context != null && webView != null) {
            val service = context.getSystemService(Context.UI_MODE_SERVICE)
            if (service is UiModeManager) {
                // Only MODE_NIGHT_YES counts as dark, so MODE_NIGHT_NO and MODE_NIGHT_AUTO both
                // send "false". The flag is sent as the string "true" or "false".
                val darkMode = service.nightMode == UiModeManager.MODE_NIGHT_YES
                WebViewMessageSender.send(
                    webView,
                    WhiteboardTheme("darkmode", darkMode.toString())
                )
            }
        }
    }

    fun getZmPtWbUi(): ZMPtWbUI {
        // Used by WbZrMgrHost to push ZR state changes to the UI.
        return mUi as ZMPtWbUI
    }

    fun loadUrlWithHeader() {
        val param = ZmHybridProtos.NavigateParam.newBuilder()
        param.url = ptWbViewModel.getUrl()

        val headers = ZmHybridProtos.HttpsHeaders.newBuilder()
        // Both headers are always attached, even when their values are empty.
        headers.putHeaders(ZAK_HEADER, digitalSignageZak)
        headers.putHeaders(CLUSTER_NAME_HEADER, clusterDbName)
        param.headers = headers.build()
        val urlString = getWbViewModel().getUrl()
        // Cookies are set only when the URL is non-null, but navigation below runs either way.
        if (null != urlString) {
            val cookies = defaultCookies
            for (cookie in cookies) {
                // Each default cookie is stored against the page URL and flushed. onDestroyView
                // removes the cookies for the same URL.
                CookieUtils.CookieStore.getInstance().setCookie(urlString, cookie)
                CookieUtils.CookieStore.getInstance().flush()
            }
            logOutMeetingWb("loadUrlWithHeader url=$urlString")
        }

        getNavigator().navigate(param.build())
        (mUi as ZMPtWbUI).onLoadStarted()
    }

    fun reloadUrl() {
        // Does nothing without a WebView. Otherwise it clears the current page with about:blank,
        // then repeats the full header-and-cookie load.
        val webView = mWebContainer.getWebView() ?: return
        logOutMeetingWb("reloadUrl url=" + getWbViewModel().getUrl())
        webView.loadUrl("about:blank")
        loadUrlWithHeader()
    }

    override fun recreateWebView() {
        // Setup runs in this order; every registration made here has a matching removal in
        // onDestroyView.
        attachActivity()
        disableGestureFinish()
        getWbZrMgr().start()
        (mUi as ZMPtWbUI).bindZrMgr(getWbZrMgr(), getWbViewModel().isInViewPager())
        (mUi as ZMPtWbUI).updateZrState(getWbViewModel().getZrState())
        OutWbJniMgr.registerWBJSMessageSender()
        OutWBMgrSink.getInstance().initialize()
        OutWBMgrSink.getInstance().setWhiteboardListener(this)
        PTUI.getInstance().addWhiteboardListener(this)
        // Inside a view pager, touch interception is disallowed for ViewPager2 ancestors;
        // otherwise that restriction is cleared.
        setDisallowIntercept(getWbViewModel().isInViewPager())
        val webView = getSafeWebView()
        if (webView != null) {
            // The interface is added before loadUrlWithHeader because WebView exposes a newly
            // added JavaScript interface only to pages loaded afterwards.
            webView.addJavascriptInterface(
                JsBridgeFactory.create(
                    JsBridge(
                        webView,
                        jsCallback
                    )
                ), "WhiteboardHostInterface"
            )
        }
        // Without a URL or a WebView, every registration above still happens but nothing is
        // loaded.
        if (StringUtils.isEmptyOrNull(getWbViewModel().getUrl())) {
            return
        }
        if (webView == null) {
            return
        }
        loadUrlWithHeader()
    }

    private fun setDisallowIntercept(disallow: Boolean) {
        val webView = getSafeWebView()
        if (webView != null) {
            if (disallow) {
                webView.setRequestDisallowInterceptTouchEventOfView(ViewPager2::class.java)
            } else {
                webView.setRequestDisallowInterceptTouchEventOfView(null)
            }
        }
    }

    override fun isOpenInTab(): Boolean {
        Logger2.debug(TAG, "isOpenInTab: mFromType:" + getWbViewModel().getFromType())
        // True only for from type 2, the value copied from ARG_FROM_TYPE in onCreateView.
        return getWbViewModel().getFromType() == 2
    }

    override fun onWBJsDownloadFileFinished(name: String?, data: ByteArray?) {
        Logger2.debug(TAG, "onWBJsDownloadFileFinished: name:$name")
        // Downloads with an empty name or null data are dropped. Others are saved through the
        // ZMWbSaver attached in init.
        if (StringUtils.isEmptyOrNull(name)) {
            return
        }
        if (null != data) {
            ZMWbSaver
                .prepare(fragment, data, name, false)
                .save(fragment)
        }
    }

    override fun postJSMessage(msg: String?) {
        Logger2.debug(TAG, "postJSMessage: msg:$msg")
        val webView = getSafeWebView()
        // Null or empty messages, or a missing WebView, are dropped silently.
        if (webView != null && msg != null && !msg.isEmpty()) {
            WebViewJsSender.postMessage(webView, msg)
        }
    }

    override fun raiseMeetingWindow() {
        Logger2.e(TAG, "raiseMeetingWindow")
        val hostActivity = ptWbFragment.activity
        if (hostActivity == null) {
            return
        }
        val service = ModuleServiceLoader.getService(IZmMeetingService::class.java)
        // Returns to the conference only when the meeting service exists and reports returnToConf
        // as available; otherwise nothing happens.
        if (AudioStatusHelper.isMethodAvailable(service, "returnToConf") && service != null) {
            service.returnToConf(hostActivity)
        }
    }

    override fun onShow() {
        super.onShow()
        // On show, this unregisters the AIC UI context and the config callback that onCreateInit
        // registered.
        ModuleServiceLoader.getService(IChatAicService::class.java)?.let { service ->
            service.unregisterAicUIContext()
            service.unregisterAicConfigCallback(aicConfigCallback)
        }
    }

    override fun onDestroyView() {
        // Clears pending handler tasks first, then reverses recreateWebView's registrations and
        // removes the URL's cookies; the base teardown runs last.
        handler.removeCallbacksAndMessages(null)
        ZMWbSaver.clear()
        OutWbJniMgr.unregisterWBJSMessageSender()
        OutWBMgrSink.getInstance().uninit()
        OutWBMgrSink.getInstance().setWhiteboardListener(null)
        PTUI.getInstance().removeWhiteboardListener(this)
        getWbZrMgr().release()
        val urlString = getWbViewModel().getUrl()
        if (null != urlString) {
            CookieUtils.CookieStore.getInstance().removeCookies(urlString)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getWbZrMgr().onResume()
    }

    /**
     * Logs page events to the memory log and maps main-frame failures to handleWebViewError codes.
     * A gone render process becomes "30001", a timeout "30004", and any other load or HTTP error
     * "30002"; error-page URLs pass on the code they carry.
     */
    class WbWebViewClient
        (logic: BaseLogicGeneric<*>, ui: WbUiBase) : UniteBaseLogic.UniteWebViewClient(logic, ui, false) {
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            val zmSafeWebView = mLogic.getSafeWebView()
            if (zmSafeWebView != null) {
                // Marks JS as not ready at every page start; initJs marks it ready again when the
                // new page calls into the bridge.
                WebViewJsSender.setJsReady(zmSafeWebView, false)
            }
            Logger2.debug(
                TAG, ("onPageStarted() called with: view = [" + view + "]"
                        + ", url = [" + url + "]"
                        + ", favicon = [" + favicon + "]")
            )
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            logToWb("onPageFinished url=$url")
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail
        ): Boolean {
            // Returns handleWebViewError's result (true unless the WebView is missing), or true
            // for other owners. Returning true tells WebView the app handled the render process
            // loss, so the app process is not killed.
            val owner = mLogic
            if (owner is ZMPtWbLogic) {
                logToWb("onRenderProcessGone isCrash=" + detail.didCrash())
                return owner.handleWebViewError("30001")
            }
            return true
        }

        private fun logToWb(msg: String) {
            val owner = mLogic
            if (owner is ZMPtWbLogic) {
                owner.logOutMeetingWb(msg)
            }
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Sub-resource failures are ignored; only main-frame errors reach handleWebViewError.
            // A null error counts as "30002".
            if (null == request || !request.isForMainFrame) {
                return
            }
            val url: Uri? = request.url
            val urlString: String = if (url == null) "" else url.toString()
            if (error != null && error.getErrorCode() == WebViewClient.ERROR_TIMEOUT) {
                logToWb("load timeout url=$urlString")
                val owner = mLogic
                if (owner is ZMPtWbLogic) {
                    owner.handleWebViewError("30004")
                }
            } else {
                if (error != null) {
                    val errorCode = error.errorCode
                    val errorMsg = error.description
                    logToWb("processResourceError url=$urlString, errorCode=$errorCode, errorMsg=$errorMsg")
                }
                val owner = mLogic
                if (owner is ZMPtWbLogic) {
                    owner.handleWebViewError("30002")
                }
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Every main-frame HTTP error becomes "30002", whatever its status code.
            if (null == request || !request.isForMainFrame) {
                return
            }
            val url: Uri? = request.url
            val urlString: String = if (url == null) "" else url.toString()
            if (errorResponse != null) {
                val errorCode = errorResponse.statusCode
                val errorMsg = errorResponse.reasonPhrase
                logToWb("processHttpError url=$urlString,errorCode=$errorCode, errorMsg=$errorMsg")
            }
            val owner = mLogic
            if (owner is ZMPtWbLogic) {
                owner.handleWebViewError("30002")
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Only logs the error; the decision to proceed or cancel is left to the base
            // implementation.
            super.onReceivedSslError(view, handler, error)
            if (error != null) {
                logToWb("processSslError error=$error")
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Error-page URLs are consumed, and true is returned so WebView does not load them.
            // Their embedded code goes to handleWebViewError. All other URLs load normally.
            if (url.contains("/wb/client/error")) {
                val code = UrlParamUtils.getErrorCode(url)
                logToWb("loadErrorUrl url=$url errorCode=$code")
                val owner = mLogic
                if (owner is ZMPtWbLogic) {
                    owner.handleWebViewError(code)
                }
                return true
            }
            return false
        }
    }

    /**
     * Target of the WhiteboardHostInterface bridge; it routes page calls to WbZrMgr, the view
     * model, OutWbJniMgr or this logic.
     */
    class JsCallback(private val logic: ZMPtWbLogic) : WbJsCallback {
        override fun onZrMessage(type: String?, data: String?) {
            logic.wbZrMgr.onZrMessage(type, data)
        }

        /**
         * After the dashboard loads, this sends the theme, the ZR info and the open-link flag, in
         * that order.
         */
        override fun onDashboardLoaded() {
            Logger2.e(ZMPtWbLogic.TAG, "onDashboardLoaded: ")
            logic.sendDarkMode()
            logic.wbZrMgr.sendZrInfo()
            logic.sendOpenLinkEnabled()
        }

        override fun onWebCanvasLoaded() {
            Logger2.e(ZMPtWbLogic.TAG, "onWebCanvasLoaded: ")
            logic.sendOpenLinkEnabled()
        }

        override fun openLink(type: String?, link: String) {
            // Only the "browser" type opens the link; all other types are ignored.
            if (StringUtils.isSameString(type, BROWSER)) {
                logic.openLinkInBrowser(link)
            }
        }

        /**
         * Stores the doc id and name in the view model; the role is only logged.
         */
        override fun sendDocInfo(docId: String?, name: String?, role: Long) {
            Logger2.debug(
                ZMPtWbLogic.TAG, ("sendDocInfo() called with: docId = ["
                        + docId + "]"
                        + ", docName = [" + name + "]"
                        + ", role = [" + role + "]")
            )
            logic.getWbViewModel().setDocId(docId)
            logic.getWbViewModel().setDocName(name)
        }

        override fun onRecvJsMessage(cmd: String?) {
            OutWbJniMgr.onWBRecvJSMessage(cmd)
        }

        /**
         * Returns 1 when a WebView exists and readiness has been queued, 0 otherwise. WebView runs
         * JavaScript interface methods on a background thread, which is why the flag is set
         * through the main-thread handler.
         */
        override fun initJs(): Int {
            val safeWebView = logic.getSafeWebView()
            if (safeWebView != null) {
                // Mark the JS side as ready once the main thread is free.
                logic.handler.post { WebViewJsSender.setJsReady(safeWebView, true) }
                return 1
            }
            return 0
        }

        override fun getZRInfo() {
            Logger2.e(ZMPtWbLogic.TAG, "getZRInfo")
            logic.wbZrMgr.sendZrInfo()
        }
    }

    /**
     * Adapter through which WbZrMgr reaches back into this logic for the UI, the fragment, the
     * WebView and permission requests.
     */
    private class WbZrMgrHost(private val logic: ZMPtWbLogic) : WbZrMgr.Callback {
        override fun onZrStatusChanged() {
            logic.getZmPtWbUi().updateZrState(logic.getWbViewModel().getZrState())
        }

        override fun getFragmentManager(): FragmentManager? {
            return logic.mAttachedFragment.getFragmentManagerByType(2)
        }

        override fun getWebView(): WebView? {
            return logic.getSafeWebView()
        }

        override fun getFragment(): Fragment {
            return logic.mAttachedFragment
        }

        /**
         * Returns false without an activity; otherwise returns the checker's result for the single
         * permission.
         */
        override fun requestPermission(permission: String, requestCode: Int): Boolean {
            val hostActivity = logic.mAttachedFragment.activity
            return if (hostActivity != null) {
                OverlayPermissionChecker.requestPermissions(hostActivity, arrayOf(permission), requestCode)
            } else false
        }
    }

    companion object {
        private const val TAG = "ZMPtWbLogic"
        private const val ZAK_HEADER = "zm_wb_client_zak"
        private const val CLUSTER_NAME_HEADER = "clusterName"

        private const val BROWSER = "browser"
        private const val OPEN_LINK_ENABLED = "openLinkEnabled"

        /**
         * Exposes the header names to other code without making the constants themselves public.
         */
        fun clusterNameKey(): String {
            return CLUSTER_NAME_HEADER
        }

        fun zakKey(): String {
            return ZAK_HEADER
        }
    }
}
