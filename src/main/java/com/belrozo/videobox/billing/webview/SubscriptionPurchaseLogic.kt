/*
 * Connects a web-hosted subscription purchase page with the native billing flow. On creation it
 * gets the main and sign services, registers itself for in-app subscription updates and points the
 * web controller at the plan URL, sending headers about the client, device and locale. Messages
 * from the page come in through handleJsRequest, are parsed as JSON and routed by functionName to
 * the view model or the event tracker. Messages going back to the page are built as JSON, encoded
 * and sent through the web controller. Each purchase outcome ends with a purchaseFinished message
 * so the page knows the flow is over.
 */
package com.belrozo.videobox.billing.webview

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.billing.BillingHelper
import com.belrozo.videobox.ptapp.PTAppProtos
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import us.zoom.bridge.core.ServiceFactory
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.proguard.AicServiceProvider
import us.zoom.proguard.BusinessModuleProvider
import us.zoom.proguard.ErrorLogger
import us.zoom.proguard.InAppSubscriptionListener
import us.zoom.proguard.JsMessage
import us.zoom.proguard.JsPayloadEncoder
import us.zoom.proguard.WebViewWrapper
import us.zoom.proguard.LanguageUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.PurchaseResultCallback
import us.zoom.proguard.PurchaseSuccessCallback
import us.zoom.proguard.PurchaseUpdateListener
import us.zoom.proguard.StringUtils
import us.zoom.proguard.SubscriptionEventTracker
import us.zoom.proguard.SubscriptionPurchaseUi
import us.zoom.proguard.SubscriptionPurchaseViewModel
import us.zoom.proguard.WbUiBase
import us.zoom.proguard.WbWebClient
import us.zoom.proguard.WebUrlUtils
import us.zoom.unite.logic.BaseLogic
import us.zoom.unite.logic.BaseLogicGeneric
import us.zoom.unite.logic.UniteBaseLogic
import us.zoom.unite.logic.UniteBaseUi
import us.zoom.videomeetings.R

/**
 * Hosts the purchase web page for the given fragment. sourceType is passed unchanged to the
 * plan-messaging tracker event, and purchaseSuccessDialogCallback runs only when a purchase
 * succeeds.
 */
class SubscriptionPurchaseLogic(
    fragment: SubscriptionPurchaseWebviewFragment,
    var purchaseSuccessDialogCallback: PurchaseSuccessCallback,
    var sourceType: Int,
) : BaseLogic<SubscriptionPurchaseWebviewFragment>(
    fragment,
    SubscriptionPurchaseUi(
        fragment,
        UniteBaseUi.Builder(fragment).setViewOptions(
            UniteBaseUi.Builder.ViewOptions().setPadding(R.string.zm_subscription_title_378649)
        )
    )
), InAppSubscriptionListener {

    companion object {

        private const val TAG = "SubscriptionPurchaseLogic"
        /**
         * Source tag passed both to plan selection and to the tracker, so both record the choice
         * as coming from the web page.
         */
        private const val WEBVIEW_SOURCE = "webview"
    }

    /**
     * Optional listener passed to startPurchase and handleInAppBilling and notified in onShow. A
     * null value is passed through as it is.
     */
    var purchaseUpdateCallback: PurchaseUpdateListener? = null

    /**
     * The view model is scoped to the attached fragment and is only created on first use, so every
     * message handler that touches it needs the fragment to be attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(mAttachedFragment).get(SubscriptionPurchaseViewModel::class.java)
    }

    private val viewModel: SubscriptionPurchaseViewModel
        get() = viewModelLazy.value

    /**
     * Stays null until onCreateInit, so every call on it is null-safe.
     */
    private var mainService: IMainService? = null

    private var signService: IZmSignService? = null

    /**
     * Reports to the page whether the message was handled; the second JsResult argument is always
     * null here.
     */
    override fun handleJsRequest(request: ZmJsRequest): WebViewWrapper.JsResult {
        Logger2.d(TAG, "request.getJsonMsg(): ${request.getJsonMsg()}")
        return WebViewWrapper.JsResult(
            handleJsMessage(request.getJsonMsg()), null
        )
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Services are fetched before the listener is registered, and attachActivity runs before
        // navigation so the page loads into an attached web view.
        initNavigator(savedInstanceState, true)
        AicServiceProvider.getInstance()
        mainService = ServiceFactory.getService(IMainService::class.java)
        signService = ModuleServiceLoader.getService(IZmSignService::class.java)
        // Registers for subscription updates; onShow removes this registration again.
        mainService?.addInAppSubscriptionListener(this)
        attachActivity()
        sendNavigateRequest()
    }

    private fun sendJsResponse(message: JsMessage) {
        val payload = message.getPayload()
        // An empty payload is dropped and nothing is sent to the page.
        if (!StringUtils.isEmpty(payload)) {
            getWebController().sendMessage(payload)
        }
    }

    /**
     * Returns true only for the four known functionName values. It returns false for empty input,
     * an unknown name, or JSON that fails to parse or lacks functionName, because getString throws
     * JSONException and the catch turns that into false.
     */
    private fun handleJsMessage(jsonMsg: String?): Boolean {
        if (StringUtils.isEmpty(jsonMsg)) {
            return false
        }
        return try {
            val jsonObject = JSONObject(jsonMsg)
            val functionName = jsonObject.getString("functionName")
            when (functionName) {
                "event_monthlyPlanSelected" -> {
                    Logger2.i(TAG, "event_monthlyPlanSelected")
                    // false selects the monthly plan; the annual branch below passes true.
                    viewModel.selectPlan(false, WEBVIEW_SOURCE)
                    true
                }

                "event_annualPlanSelected" -> {
                    Logger2.i(TAG, "event_annualPlanSelected")
                    viewModel.selectPlan(true, WEBVIEW_SOURCE)
                    true
                }

                "event_planMessagingScreenDisplayed" -> {
                    signService?.loginApp?.onPlanScreenDisplayed()
                    // The second argument is true if either plan has a free trial. For example, 0
                    // monthly days and 7 annual days gives true, and 0 and 0 gives false.
                    SubscriptionEventTracker.logPlanMessagingDisplayed(
                        sourceType,
                        viewModel.planState.value.monthlyFreeTrialDays > 0 || viewModel.planState.value.annualFreeTrialDays > 0,
                        WEBVIEW_SOURCE
                    )
                    true
                }

                "purchaseButtonTapped" -> {
                    Logger2.i(TAG, "purchaseButtonTapped jsonObject:%s", jsonObject.toString())
                    // Every outcome (success, error or cancel) finishes by sending
                    // purchaseFinished to the page. On success the dialog callback runs first; on
                    // error the view model shows the message first.
                    viewModel.startPurchase(purchaseUpdateCallback, object : PurchaseResultCallback {

                        override fun onSuccess() {
                            purchaseSuccessDialogCallback.onPurchaseSuccess()
                            sendPurchaseFinished()
                        }

                        override fun onError(errorMessage: String) {
                            viewModel.showError(errorMessage)
                            sendPurchaseFinished()
                        }

                        override fun onCancel() {
                            sendPurchaseFinished()
                        }
                    })
                    true
                }

                else -> false
            }
        } catch (e: JSONException) {
            Logger2.e(TAG, "handleJsMsgForSubscriptionPurchase => json error:", e.message)
            false
        }
    }

    // Loads the purchase page with client and session headers.
    private fun sendNavigateRequest() {
        val empty = ""
        val arguments = mAttachedFragment.arguments ?: return
        val context = mAttachedFragment.context ?: return
        val zak = BusinessModuleProvider.getInstance().settings.digitalSignageZak
        // The full page URL is the base web URL with the billing plan path appended.
        val url = WebUrlUtils.getBaseUrl() + BillingHelper.getPlanUrl()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.logError(e.toString())
            ""
        }
        val builder = ZmHybridProtos.NavigateParam.newBuilder().setUrl(url)
        val headersBuilder = ZmHybridProtos.HttpsHeaders.newBuilder()
        headersBuilder.putHeaders("clientVersion", version)
        headersBuilder.putHeaders("zak", zak ?: empty)
        headersBuilder.putHeaders("deviceOs", "android")
        // The device type header is "tablet" or "phone", depending on the tablet check.
        headersBuilder.putHeaders("deviceType", if (ZmDeviceUtils.isTabletNew()) "tablet" else "phone")
        headersBuilder.putHeaders("timezone", TimeZone.getDefault().id)
        // The same language value is sent under two header names, globalLang and _zm_lang.
        headersBuilder.putHeaders("globalLang", LanguageUtils.getLanguage())
        headersBuilder.putHeaders("_zm_lang",LanguageUtils.getLanguage())
        builder.setHeaders(headersBuilder.build())
        builder.headers = builder.headers
        getWebController().navigate(builder.build())
    }

    /**
     * Always consumes the back press. It steps back through the web view's history first and
     * dismisses the UI only when there is no page to go back to.
     */
    fun handleBackPressed(): Boolean {
        val safeWebView = webView.getSafeWebView()
        if (safeWebView != null && safeWebView.canGoBack()) {
            safeWebView.goBack()
        } else {
            mUi.dismiss()
        }
        return true
    }

    /**
     * Tells the page whether any free trial is available. The payload is {jsCallId:"",
     * returnCode:0, result:{notification:"freeTrialStatusUpdated", params:{canFreeTrial}}},
     * encoded before sending.
     */
    fun sendFreeTrialStatus() {
        val builder = JsMessage.Builder()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("jsCallId", "")
            jsonObject.put("returnCode", 0)
            val result = JSONObject()
            val params = JSONObject()
            // Uses the same either-plan test as the tracker event in handleJsMessage.
            params.put("canFreeTrial", viewModel.planState.value.annualFreeTrialDays > 0 || viewModel.planState.value.monthlyFreeTrialDays > 0)
            result.put("notification", "freeTrialStatusUpdated")
            result.put("params", params)
            jsonObject.put("result", result)
            builder.setPayload(JsPayloadEncoder.encode(jsonObject.toString()))
            sendJsResponse(builder.build())
        } catch (e: JSONException) {
            ErrorLogger.logError(e.toString())
        }
    }

    /**
     * Sends the proNotEligible notification with no params.
     */
    fun sendProNotEligible() {
        val builder = JsMessage.Builder()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("jsCallId", "")
            jsonObject.put("returnCode", 0)
            val result = JSONObject()
            result.put("notification", "proNotEligible")
            jsonObject.put("result", result)
            builder.setPayload(JsPayloadEncoder.encode(jsonObject.toString()))
            sendJsResponse(builder.build())
        } catch (e: JSONException) {
            ErrorLogger.logError(e.toString())
        }
    }

    /**
     * Pushes the current plan state to the page. Prices are converted to Float, trial days go as
     * they are, and the currency is always sent as "USD".
     */
    fun sendPlanInfo() {
        val builder = JsMessage.Builder()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("jsCallId", "")
            jsonObject.put("returnCode", 0)
            val result = JSONObject()
            val params = JSONObject()
            params.put("annualPrice", viewModel.planState.value.annualPrice.toFloat())
            params.put("monthlyPrice", viewModel.planState.value.monthlyPrice.toFloat())
            params.put("annualFreeTrialDay", viewModel.planState.value.annualFreeTrialDays)
            params.put("monthlyFreeTrialDay", viewModel.planState.value.monthlyFreeTrialDays)
            params.put("currency", "USD")
            result.put("notification", "planInfoUpdated")
            result.put("params", params)
            jsonObject.put("result", result)
            builder.setPayload(JsPayloadEncoder.encode(jsonObject.toString()))
            sendJsResponse(builder.build())
        } catch (e: JSONException) {
            ErrorLogger.logError(e.toString())
        }
    }

    /**
     * Unlike the other notifications, this payload carries no returnCode.
     */
    fun sendPurchaseFinished() {
        val builder = JsMessage.Builder()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("jsCallId", "")
            val result = JSONObject()
            result.put("notification", "purchaseFinished")
            jsonObject.put("result", result)
            builder.setPayload(JsPayloadEncoder.encode(jsonObject.toString()))
            sendJsResponse(builder.build())
        } catch (e: JSONException) {
            ErrorLogger.logError(e.toString())
        }
    }

    /**
     * The JS client is bound to this web view and fragment; JS requests arrive through
     * handleJsRequest.
     */
    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder().bindWebView(webView)
            .attachFragment(mAttachedFragment)
            .build()
    }

    /**
     * Returns a fixed label, not the address of the loaded page.
     */
    override fun getCurrentUrl(): String {
        return "PurchaseWebview"
    }

    override fun getWebViewClient(): WbWebClient {
        return PurchaseWebViewClient(this, mUi)
    }

    /**
     * Repeats the attach-then-navigate steps from onCreateInit but does not fetch services or
     * register the listener again.
     */
    override fun recreateWebView() {
        attachActivity()
        sendNavigateRequest()
    }

    /**
     * Passes false as the third base-client argument and uses its own page-start and URL-loading
     * behavior.
     */
    class PurchaseWebViewClient(logic: BaseLogicGeneric<*>, ui: WbUiBase) :
        UniteBaseLogic.UniteWebViewClient(logic, ui, false) {

        override fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted2(view, url, favicon)
            Logger2.d(TAG, "onPageStarted() called with: view = [$view], url = [$url], favicon = [$favicon]")
            // After the base handling, the page-start event is also forwarded to hostClient.
            hostClient.onPageStarted2(view, url, favicon)
        }


        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning false lets the WebView load every requested URL itself, including links
            // inside the purchase page.
            return false
        }
    }

    override fun onInAppBillingPushNotification(appBillingPush: PTAppProtos.InAppBillingPush) {

    }

    /**
     * Forwards a billing update to the view model only when the fragment still has a context;
     * otherwise the update is dropped.
     */
    override fun onInAppSubscriptionUpdate(appBilling: PTAppProtos.InAppBilling) {
        Logger2.i(TAG, "appBilling:$appBilling")
        fragment.context?.let {
            viewModel.handleInAppBilling(it, purchaseUpdateCallback, appBilling)
        }
    }

    /**
     * Notifies the update listener, then unregisters from subscription updates, so
     * onInAppSubscriptionUpdate receives nothing more after the first onShow.
     */
    override fun onShow() {
        super.onShow()
        purchaseUpdateCallback?.onUpdate()
        mainService?.removeInAppSubscriptionListener(this)
    }

}
