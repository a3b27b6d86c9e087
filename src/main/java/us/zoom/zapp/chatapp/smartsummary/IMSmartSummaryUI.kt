/*
 * Shows a summary in a web view inside a bottom-sheet dialog. onCreateView reads the fragment
 * arguments into fields, builds the title bar, tints the sheet and binds the fragment to the
 * summary service, and onDestroyView undoes the touch hook, the sheet callback and that binding.
 * Once attachBottomSheet receives the sheet behavior, state changes drive
 * updateAccessibilityForState, which announces the new state and relabels the pull bar's custom
 * actions, while swipes in the web view move the sheet between expanded, collapsed and hidden.
 * onStart subscribes once per view lifecycle to view-model events that close the dialog, reload a
 * web view or push a new context, and each pushed context refreshes the title.
 */
package us.zoom.zapp.chatapp.smartsummary

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.module.api.chat.ISmartSummaryService
import us.zoom.module.data.model.ZmChatAppModel
import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.BadgeImageSpan
import us.zoom.proguard.BaseZappChatAppUI
import us.zoom.proguard.BusinessModuleProvider
import us.zoom.proguard.ChatAppDataHelper
import us.zoom.proguard.ContainerManager
import us.zoom.proguard.ErrorLogger
import us.zoom.proguard.ImageLoader
import us.zoom.proguard.JsBridgeFactory2
import us.zoom.proguard.Logger2
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.OpenAppViewModel
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.ZappCommonHolder
import us.zoom.proguard.ZappDataViewModel
import us.zoom.proguard.ZappStateEvent
import us.zoom.proguard.ZappUiListener
import us.zoom.proguard.ZmEvent
import us.zoom.videomeetings.R
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall
import us.zoom.zapp.protos.ZappProtos

/**
 * Implements both listener interfaces itself; onViewCreated hands this object to the host as host
 * callback, UI listener and web-view listener.
 */
class IMSmartSummaryUI(fragment: DialogFragment, type: ZappAppInst) :
    BaseZappChatAppUI<DialogFragment>(fragment, type), ZappUiListener, ContainerManager.WebViewListener {

    companion object {
        const val TAG = "IMSmartSummaryUI"

        /**
         * Delay in milliseconds handed to AccessibilityUtils.sendAccessibilityFocusEvent in
         * announceAccessibility.
         */
        private const val ACCESSIBILITY_DELAY_MS = 200L

        /**
         * Runs posted from setTitle, after the plain title is already set. Two spaces are
         * appended, and only when webViewTitleIconType is 1 and the badge drawable loads does an
         * image span cover the last one; e.g. "Notes" becomes "Notes  " of length 7 and the span
         * covers index 6 to 7, leaving one space before the badge. With no context or drawable the
         * plain title stays.
         */
        private fun setBadgedTitle(title: String?, ui: IMSmartSummaryUI, textView: AppCompatTextView) {
            val builder = SpannableString("$title  ")
            if (ui.webViewTitleIconType == 1) {

                val badge = ui.attachedFragment.context?.getDrawable(R.drawable.zm_badge_free_trial)
                val badgeStr = ui.attachedFragment.context?.getString(R.string.zm_free_trial_560850)
                badge?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                    // The badge replaces the trailing space appended to the title
                    val span = BadgeImageSpan(it)
                    builder.setSpan(span, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    textView.text = builder
                    // Screen readers get the title and the badge label as one phrase instead of
                    // the image span.
                    textView.contentDescription = "$title $badgeStr"
                }
            }
        }
    }

    /**
     * Announcements are written into this view's content description, and every accessibility path
     * returns early while it is null.
     */
    private var rootContainer: ViewGroup? = null

    /**
     * Carries the two custom accessibility actions; attachBottomSheet does nothing while it is
     * null.
     */
    private var pullBarContainer: LinearLayoutCompat? = null

    /**
     * Id from ViewCompat.addAccessibilityAction in attachBottomSheet; later state changes reuse it
     * to swap this action's label and target in place rather than add a new action.
     */
    private var fullscreenActionId = 0

    /**
     * Same role as fullscreenActionId, for the hide action.
     */
    private var hideActionId = 0

    /**
     * Added in attachBottomSheet and removed in onDestroyView; slide offsets are ignored and only
     * settled state changes matter.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            updateAccessibilityForState(newState)
        }
    }

    /**
     * These fields are filled from the fragment arguments in onCreateView and keep their defaults
     * when the fragment has no arguments.
     */
    private var inputText: String? = null
    private var title: String? = null
    private var smartSummaryType: Int = 0
    private var isThread = false
    private var titleView: AppCompatTextView? = null
    private var targetUrl: String? = null
    private var isApp = false
    private var iconView: ImageView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>? = null
    private var isLauncherApp = false
    private var chatAppData: ZmChatAppModel.Data? = null
    /**
     * Only the value 1 makes setBadgedTitle add the badge.
     */
    private var webViewTitleIconType: Int = 0
    /**
     * View lifecycle owner the observers were last added for; onStart compares it by identity so
     * they are added once per view.
     */
    private var observedViewOwner: LifecycleOwner? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before the base view is built; a missing key falls back to the
        // default given here, e.g. app defaults to true and inputText to an empty string.
        attachedFragment.arguments?.let { bundle ->
            inputText = bundle.getString("inputText", "")
            isThread = bundle.getBoolean("isThread", false)
            targetUrl = bundle.getString("targetUrl", null)
            title = bundle.getString("title", null)
            isApp = bundle.getBoolean("app", true)
             // A secondary instance wins over the group flag and gives 36 whatever isGroup says;
             // otherwise isGroup true gives 12, and false or missing gives 11.
             smartSummaryType = if (BusinessModuleProvider.getInstance().isSecondaryInstance()) {
                 36
            } else {
                if (bundle.getBoolean("isGroup", false)) {
                    12
                } else {
                    11
                }
            }
            webViewTitleIconType = bundle.getInt("webViewTitleIconType", 0)
            isLauncherApp = bundle.getBoolean("isLauncherApp", false)
            // A missing entry leaves chatAppData null, which skips the icon load below and the
            // pending callback registration in onViewCreated.
            chatAppData = bundle.getSerializable("data") as ZmChatAppModel.Data?
        }
        val root: View = super.onCreateView(inflater, container, savedInstanceState)
        val titleBar: ViewGroup? = titleBarContainer
        // Skipped when the base class supplies no title container, in which case the title and
        // icon lookups below may find nothing.
        titleBar?.addView(inflater.inflate(R.layout.zm_smart_summary_titlebar, container, false))
        titleView = root.findViewById(R.id.tvSummaryTitle)
        iconView = root.findViewById(R.id.iv_icon)
        rootContainer = root.findViewById(R.id.zapp_common_root) as ViewGroup?
        (root.findViewById(R.id.pull_bar_container) as LinearLayoutCompat?).also { pullBarContainer = it }
        chatAppData?.dialogIconPath?.let { ImageLoader.getInstance().load(iconView, it, -1, R.drawable.ic_zoom_iq_summary) }

        setTitle(titleView, title)
        attachedFragment.context?.let { ctx ->
            val bg = ctx.getDrawable(R.drawable.zm_bottom_draggable_view_bg)?.mutate()
            val barBg = ctx.getDrawable(R.drawable.zm_bottom_draggable_pull_bar_bg)?.mutate()
            if (bg != null) {
                DrawableCompat.setTint(
                    bg,
                    ctx.getColor(R.color.zm_v2_summary_title_bg)
                )
                root.background = bg
            }
            if (barBg != null) {
                DrawableCompat.setTint(
                    barBg,
                    ctx.getColor(R.color.zm_v2_bottom_drag_view_bar_bg)
                )
                root.findViewById<ImageView?>(R.id.pullBar)?.background = barBg
            }
        }
        // The service gets the fragment here and releases it in onDestroyView; with no service
        // registered both calls are skipped.
        val service = ModuleServiceLoader.getService(
            ISmartSummaryService::class.java
        ) as ISmartSummaryService?
        service?.bindAppFragment(attachedFragment)
        return root
    }

    /**
     * Native unbind runs before the base unbind, the reverse of onProviderAttached, where the base
     * runs first and the native bind after.
     */
    override fun unbindProvider(provider: ViewModelProvider?) {
        ZappChatAppNativeCall.getInstance().unbindViewModelProvider()
        super.unbindProvider(provider)
    }

    override fun onDestroyView() {
        // The touch listener set in onWebViewCreated moves this object's bottom sheet, so it is
        // cleared before the base tears the view down.
        containerManager?.getCurrentWebViewWrapper()?.let { webViewWrap ->
            webViewWrap.getWebView()?.let { safeWeb ->
                safeWeb.setOnTouchEventListener(null)
            }
        }
        super.onDestroyView()
        // Undoes addBottomSheetCallback from attachBottomSheet.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        (ModuleServiceLoader.getService(
            ISmartSummaryService::class.java
        ) as ISmartSummaryService?)?.unBindAppFragment()
    }

    /**
     * Called from the sheet callback; does nothing unless the root exists, the fragment has an
     * activity and spoken feedback is on. Collapsed and expanded each announce three joined
     * strings and relabel the bar's two actions: from collapsed the first action expands, from
     * expanded it collapses, and the second always hides. Hidden only announces, and other states
     * such as dragging or settling are ignored.
     */
    fun updateAccessibilityForState(newState: Int) {
        if (rootContainer == null || attachedFragment.activity == null || !AccessibilityUtils.isSpokenFeedbackEnabled(
                attachedFragment.context
            )
        ) {
            return
        }
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (rootContainer != null) {
                    val collapsedState: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_collapsed_580495)
                    val halfExpanded: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_expanded_halfscreen_state_580495)
                    val expandedHalfScreenA11y: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_mode_580495, title)
                    announceAccessibility(
                        "$collapsedState, $halfExpanded, $expandedHalfScreenA11y"
                    )
                }
                pullBarContainer?.also { bar ->
                    addAccessibilityAction(
                        bar,
                        fullscreenActionId,
                        attachedFragment.getString(
                            R.string.zm_ax_smart_summary_make_fullscreen_580495,
                            title
                        ),
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                    // Reapplied with the same id and hide target so its label follows the current
                    // title.
                    addAccessibilityAction(
                        bar,
                        hideActionId,
                        attachedFragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
                        BottomSheetBehavior.STATE_HIDDEN
                    )
                }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                if (rootContainer != null) {
                    val expandedState: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_expanded_580495)
                    val fullscreenState: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_expanded_fullscreen_state_580495)
                    val fullscreenSummaryA11y: String =
                        attachedFragment.getString(R.string.zm_ax_smart_summary_mode_580495, title)
                    announceAccessibility(
                        "$expandedState, $fullscreenState, $fullscreenSummaryA11y"
                    )
                }
                pullBarContainer?.also { bar ->
                    addAccessibilityAction(
                        bar,
                        fullscreenActionId,
                        attachedFragment.getString(
                            R.string.zm_ax_smart_summary_make_halfscreen_580495,
                            title
                        ),
                        BottomSheetBehavior.STATE_COLLAPSED
                    )
                    addAccessibilityAction(
                        bar,
                        hideActionId,
                        attachedFragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
                        BottomSheetBehavior.STATE_HIDDEN
                    )
                }
            }

            // The pull bar actions keep whatever labels they had before hiding.
            BottomSheetBehavior.STATE_HIDDEN -> {
                AccessibilityUtils.announceForAccessibility(
                    rootContainer,
                    R.string.zm_ax_smart_summary_hidden_state_580495
                )
            }

            else -> {
            }
        }
    }

    /**
     * Returns at once when there is no saved state, so the host wiring and the callback
     * registration below run only when the fragment is rebuilt from saved state.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        zappChatAppHost?.let { zappChatAppHost ->
            zappChatAppHost.setHostCallback(this)
            zappChatAppHost.setEnabled(true)
            zappChatAppHost.setUiListener(this)
            zappChatAppHost.setWebViewListener(this)
        }

        // Without a provider nothing is registered.
        val provider = viewModelProvider ?: return
        val openAppViewModel = provider.get(OpenAppViewModel::class.java)
        // Launcher apps ask the common module for a launcher context, passing 1 for a secondary
        // instance and 0 otherwise; other apps register the OpenAppViewModel as pending callback
        // UI under a request id built from chatAppData, skipped when either is null.
        if (isLauncherApp) {
            ZappCommonHolder.getInstance().getCommonZappModule()?.let { commonZappModule ->
                val instanceType = if (BusinessModuleProvider.getInstance().isSecondaryInstance()) 1 else 0
                commonZappModule.commonZapp.getZappLauncherContext(instanceType, openAppViewModel)
            }
        } else {
            chatAppData?.let {
                ChatAppDataHelper.createRequestId(zappAppInst, it)?.let { requestId ->
                    ZappCommonHolder.getCallbackManager(
                        zappAppInst
                    ).addPendingCallbackUI(requestId, openAppViewModel)
                }
            }
        }
    }

    override fun onProviderAttached(provider: ViewModelProvider) {
        super.onProviderAttached(provider)
        ZappChatAppNativeCall.getInstance().bindViewModelProvider(provider)
    }

    /**
     * Reapplies the stored title field, not anything from the context, then hides the title view
     * when that title is empty; the base handles the context afterwards.
     */
    override fun onZappContextUpdated(zappCtx: ZappProtos.ZappContext?) {
        titleView?.let {
            setTitle(it, title)
            it.visibility = if (!StringUtils.isEmpty(title)) View.VISIBLE else View.GONE
        }
        super.onZappContextUpdated(zappCtx)
    }

    /**
     * Speaks by setting the text as the root's content description, giving the root focus and
     * sending a focus event after ACCESSIBILITY_DELAY_MS; with spoken feedback off nothing on the
     * root changes.
     */
    private fun announceAccessibility(announcement: String?) {
        if (rootContainer == null || attachedFragment.activity == null || !AccessibilityUtils.isSpokenFeedbackEnabled(
                attachedFragment.context
            )
        ) {
            return
        }
        rootContainer?.also { container ->
            container.contentDescription = announcement
            container.isFocusableInTouchMode = true
            container.requestFocus()
            AccessibilityUtils.sendAccessibilityFocusEvent(rootContainer, ACCESSIBILITY_DELAY_MS)
        }
    }

    /**
     * Sets the plain title at once and posts the badge step, so the span replaces the text later
     * on the UI thread; a null or empty title leaves the view untouched.
     */
    private fun setTitle(view: AppCompatTextView?, title: String?) {
        if (view != null && !StringUtils.isEmpty(title)) {
            view.text = title
            view.contentDescription = title
            view.isFocusableInTouchMode = true
            view.post {
                setBadgedTitle(
                    title,
                    this,
                    view
                )
            }
        }
    }

    /**
     * Must run after onCreateView, since with no pull bar it returns without storing the behavior
     * or adding the callback. Adds the two actions with their collapsed-state labels, expand and
     * hide, and keeps their ids so updateAccessibilityForState can replace them.
     */
    fun attachBottomSheet(bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>?) {
        val bar = pullBarContainer ?: return

        this.bottomSheetBehavior = bottomSheetBehavior

        fullscreenActionId = ViewCompat.addAccessibilityAction(
            bar,
            attachedFragment.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, title),
            createStateAction(BottomSheetBehavior.STATE_EXPANDED)
        )

        hideActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer!!,
            attachedFragment.getString(R.string.zm_ax_smart_summary_hide_580495, title),
            createStateAction(BottomSheetBehavior.STATE_HIDDEN)
        )

        this.bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * The command reads bottomSheetBehavior when it runs, not when it is created, and reports the
     * action as handled even when no sheet is attached.
     */
    private fun createStateAction(state: Int): AccessibilityViewCommand =
        AccessibilityViewCommand { _, _ ->
            bottomSheetBehavior?.setState(state)
            true
        }

    private fun addAccessibilityAction(
        v: View,
        actionId: Int,
        actionLabel: String,
        state: Int
    ) {
        // The action passed in carries only the id and no label; replacement keeps that id while
        // swapping in the new label and command.
        ViewCompat.replaceAccessibilityAction(
            v,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, null),
            actionLabel,
            createStateAction(state)
        )
    }

    override fun onWebViewCreated(webView: ZmSafeWebView, url: String?) {
        webView.background = attachedFragment.context?.getDrawable(R.drawable.zm_zapp_webview_bg)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // A bridge from JsBridgeFactory2 is installed on each web view the container creates.
        webView.setJsInterface(JsBridgeFactory2.create())
        // Swipes on the web content move the bottom sheet between its states
        webView.setOnTouchEventListener(object : ZmSafeWebView.OnTouchEventListener {
            // Down from expanded collapses only when the page cannot scroll up; down while
            // collapsed hides. The return limits each swipe to one step, so from expanded at the
            // top it takes two swipes to hide.
            override fun onSwipeDown() {
                if (!webView.canScrollUp()
                    && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                ) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    return
                }
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }

            override fun onSwipeUp() {
                // Up only acts on a collapsed sheet, expanding it.
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun getSwipeThreshold(): Int {
                return 10
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The observers last as long as the view. A start after the app was in the background adds
        // none again, as a new one would replay the last context and load the home page anew.
        val viewOwner = attachedFragment.viewLifecycleOwner
        if (observedViewOwner !== viewOwner) {
            observedViewOwner = viewOwner
            initChatAppDataObservers()
        }
    }

    /**
     * Needs provider, host and container manager; if any is missing it reports one exception and
     * adds no observers, while onStart has already recorded the owner, so nothing is retried for
     * this view.
     */
    private fun initChatAppDataObservers() {
        val provider = viewModelProvider
        val host = zappChatAppHost
        val containerManager = containerManager

        if (provider == null || host == null || containerManager == null) {
            ErrorLogger.reportException(IllegalArgumentException("mProvider, mZappImpl or mContainerManager is null"))
        } else {
            var viewModel = provider
                .get(ZappDataViewModel::class.java)
            // The argument values reach the data view model before any event is observed; a null
            // input text goes through StringUtils.safeString first.
            viewModel.setInputText(StringUtils.safeString(inputText))
            viewModel.setThread(isThread)

            val lifecycleOwner = attachedFragment.viewLifecycleOwner

            viewModel.getActionEvent().subscribe(
                lifecycleOwner,
                Observer { event: ZmEvent<String?>? ->
                    if ("closeModal" == event?.getContent()) {
                        attachedFragment.dismissAllowingStateLoss()
                    }
                }
            )

            val openAppViewModel = provider
                .get(OpenAppViewModel::class.java)

            openAppViewModel.getWebViewStateEvent().subscribe(
                attachedFragment.viewLifecycleOwner,
                Observer<ZappStateEvent> { zappStateEvent: ZappStateEvent ->
                    if (zappStateEvent.getType() == 0) {
                        return@Observer
                    }
                    val wrap = this@IMSmartSummaryUI.containerManager?.getWebViewWrapper(zappStateEvent.getAppId())
                    val safeView = wrap?.getWebView()
                    val url = safeView?.originalUrl

                    if (!StringUtils.isEmpty(url)) {
                        wrap?.loadUrl(url!!)
                    } else {
                        safeView?.reload()
                    }
                }
            )
            openAppViewModel.getZappContextEvent().subscribe(
                attachedFragment.viewLifecycleOwner,
                Observer { zappCtx: ZappProtos.ZappContext ->
                    var ctx = zappCtx
                    // A non-empty targetUrl from the arguments overrides the context's home URL;
                    // toBuilder works on a copy, so the event's own context object is left as it
                    // was.
                    if (!StringUtils.isEmpty(targetUrl)) {
                        ctx = (ctx.toBuilder() as ZappProtos.ZappContext.Builder)
                            .setHomeUrl(targetUrl)
                            .build()
                    }
                    onZappContextUpdated(ctx)
                }
            )
        }
    }

    /**
     * Every close path here uses dismissAllowingStateLoss, so dismissing after the state is saved
     * does not throw.
     */
    override fun dismissFragment() {
        attachedFragment.dismissAllowingStateLoss()
    }

    override fun hideProgressBar() {
        Logger2.e(TAG, "endProgressBar")
        progressBar?.visibility = View.GONE
    }

    /**
     * Value chosen in onCreateView from the secondary-instance and group flags.
     */
    override fun getSmartSummaryType(): Int {
        return smartSummaryType
    }

    override fun onCloseRequested() {
        attachedFragment.dismissAllowingStateLoss()
    }

    /**
     * Shows a long toast, then closes the dialog.
     */
    override fun showUnknownError() {
        ToastUtils.show(R.string.zm_alert_unknown_error, Toast.LENGTH_LONG)
        attachedFragment.dismissAllowingStateLoss()
    }

    override fun showProgressBar() {
        Logger2.e(TAG, "startProgressBar")
        progressBar?.visibility = View.VISIBLE
    }
}
