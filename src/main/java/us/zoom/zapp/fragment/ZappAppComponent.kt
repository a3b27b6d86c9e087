/*
 * Runs one app page inside a fragment. It wires the flows and live data of several view models to
 * handlers that open, refresh, reload, share and close apps, and it keeps the title bar and action
 * sheet in step with app state. onCreate fetches the action sheet view model. onCreateView
 * registers this component as an OpenAppViewModel listener and opens the start page's app.
 * onViewCreated starts the collectors, which run while the view lifecycle is at least STARTED;
 * share requests run from CREATED. Loading and refreshing go through perform, which passes a logic
 * object and a container manager to a block, and teardown undoes the listener and clears the
 * temporary camera file.
 */
package us.zoom.zapp.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.confapp.meeting.buddy.ConfSelectedBuddyInfo
import java.io.File
import kotlinx.coroutines.launch
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.ActionSheetItem
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.AlertDialogUtils
import us.zoom.proguard.AppActionSheetItem
import us.zoom.proguard.FileUtils
import us.zoom.proguard.JsAppActionResult
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.OpenAppRequestItem
import us.zoom.proguard.OpenAppViewModel
import us.zoom.proguard.ShareDialogHelper
import us.zoom.proguard.StringUtils
import us.zoom.proguard.TitleBarAction
import us.zoom.proguard.TitleBarStyle
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.UploadEvent
import us.zoom.proguard.VerifyUrlResult
import us.zoom.proguard.ZappActionInfo
import us.zoom.proguard.ZappActionItem
import us.zoom.proguard.ZappCommonHolder
import us.zoom.proguard.ZappShareUtils
import us.zoom.proguard.ZappStateInfo
import us.zoom.proguard.ZappStartArguments
import us.zoom.proguard.ZmLog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.helper.ZappDialogHelper
import us.zoom.zapp.helper.ZappHelper
import us.zoom.zapp.jni.common.CommonZapp
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * Uses uiViewModel, titleBarViewModel, callBackViewModel, openAppViewModel, zappContext,
 * mAttachedFragment and perform from ZappBaseComponent; as an OpenAppViewModel.Listener it also
 * receives refresh and context-change callbacks.
 */
class ZappAppComponent(fragment: ZappAppFragment) :
    ZappBaseComponent<ZappAppFragment>(fragment), OpenAppViewModel.Listener {

    companion object {
        private const val TAG = "ZappAppComponent"
    }

    /**
     * Resolved once at construction for this zappAppInst. It stays null when the common module or
     * its commonZapp is missing, and then the precache branch of loadAppByZappContext fires no JS
     * event.
     */
    internal val commonZapp: CommonZapp? = ZappCommonHolder.get(zappAppInst).commonModule()?.commonZapp()
    /**
     * Null until onCreate assigns it, so the action sheet collectors started in onViewCreated
     * depend on onCreate having run first.
     */
    private var actionSheetViewModel: ZappActionSheetViewModel? = null

    /**
     * repeatOnLifecycle cancels collection when the view drops below STARTED and relaunches the
     * block on return, so uiViewModel is read again on each restart.
     */
    private fun initUIViewModelOberver() {
        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The inner launch keeps the suspending collect from blocking the rest of the
                // repeat block.
                uiViewModel?.let { viewModel ->
                    launch {
                        viewModel.zappStateInfoFlow.collect {
                            updateTitleBar(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The observer is bound to the view lifecycle owner, so it stops when the view is destroyed
     * and is added again with each new view.
     */
    private fun initCommonViewModelObserver() {
        openAppViewModel?.let { commonViewModel ->
            commonViewModel.verifyUrlResultLiveData.observeWrapper(mAttachedFragment.viewLifecycleOwner,
                Observer {
                    handleVerifyUrlResult(it)
                })
        }
    }

    private fun initTitleBarViewModelObserver() {
        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                titleBarViewModel?.let { viewModel ->
                    launch {
                        viewModel.titleBarActionFlow.collect {
                            handleTitleBarAction(it)
                        }
                    }
                }
            }
        }
    }

    private fun initActionSheetViewModelObserver() {
        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionSheetViewModel?.let { viewModel ->
                    launch {
                        viewModel.selectActionSheetItemFlow.collect {
                            handleActionSheetAction(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each flow gets its own coroutine because collect suspends until it is cancelled; four
     * collects placed in one block would leave every flow after the first uncollected.
     */
    private fun initCallBackViewModelObserver() {
        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.let { viewModel ->
                    viewModel.openRequestFlow.collect {
                        onZappOpenRequestReceived(it)
                    }
                }
            }
        }

        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.let { viewModel ->
                    viewModel.openAppFlow.collect {
                        openApp(it)
                    }
                }
            }
        }

        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the other three collectors, this one runs from CREATED, so share requests are
            // still handled while the view is created but stopped.
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                callBackViewModel?.let { viewModel ->
                    viewModel.shareAppFlow.collect {
                        onShareAppRequested(it)
                    }
                }
            }
        }

        mAttachedFragment.viewLifecycleOwner.lifecycleScope.launch {
            mAttachedFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                callBackViewModel?.let { viewModel ->
                    viewModel.appInfoFlow.collect {
                        onAppInfoUpdated(it)
                    }
                }
            }
        }
    }

    /**
     * actionSheetViewModel is looked up per zappAppInst, so components of the same instance get
     * the instance that getInstance returns for it.
     */
    override fun onCreate() {
        super.onCreate()
        ZmLog.info(TAG, "initViewModel2: $titleBarViewModel")
        actionSheetViewModel = ZappActionSheetViewModel.getInstance(zappAppInst)
    }

    /**
     * Observer setup order does not matter, because each init method starts its own coroutine or
     * live-data observer.
     */
    override fun onViewCreated() {
        initUIViewModelOberver()
        initCommonViewModelObserver()
        initTitleBarViewModelObserver()
        initActionSheetViewModelObserver()
        initCallBackViewModelObserver()
    }

    /**
     * Undoes the addListener call in onCreateView, so each view registers the component once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        openAppViewModel?.removeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ZappHelper.cleanTmpCameraFile(mAttachedFragment.activity)
    }

    /**
     * The pair's first and second strings become the two arguments of updateAppInfo, in that
     * order.
     */
    internal fun onAppInfoUpdated(pair: Pair<String, String>) {
        uiViewModel?.updateAppInfo(pair.first, pair.second)
    }

    /**
     * The current app id is set first, so the getCurrentAppInfo call in showShareDialog reads the
     * requested app.
     */
    internal fun onShareAppRequested(appId: String) {
        uiViewModel?.updateCurrentAppId(appId)
        showShareDialog()
    }

    internal fun onZappOpenRequestReceived(result: JsAppActionResult) {
        ZmLog.info(TAG, "onZappOpenRequestReceived action:${result.action}.")
        handleJsAppAction(result)
    }

    /**
     * Action code 2 routes the id into the open-app branch of handleJsAppAction.
     */
    internal fun openApp(appId: String) {
        handleJsAppAction(JsAppActionResult(appId, 2))
    }

    /**
     * Does the same refresh as onRefreshApp; the Refresh action sheet item reaches it.
     */
    private fun freshZapp(appId: String) {
        perform { logic, manager ->
            logic.refreshApp(manager, appId)
        }
    }

    private fun handleTitleBarAction(action: TitleBarAction) {
        ZmLog.info(TAG, "Handle title bar action: $action.")
        when (action) {
            // Close also clears the status label, which Exit does not.
            TitleBarAction.Close -> {
                closeCurrentApp()
                uiViewModel?.cleanupStatusLabel()
            }
            TitleBarAction.Exit -> {
                exitApp()
            }
            TitleBarAction.SentApps -> {
                showSentAppList()
            }
            TitleBarAction.More -> {
                showMoreMenu()
            }
            TitleBarAction.OpenedApps -> {
                showOpenedAppList()
            }
        }
    }

    private fun handleJsAppAction(result: JsAppActionResult) {
        ZmLog.info(TAG, "handleJsAppAction action:${result.action}.")
        // Action codes: 1 focuses the title, 2 opens result.appId, 3 asks for the current command
        // result map; any other value is logged and ignored.
        when (result.action) {
            1 -> {
                mAttachedFragment.requestTitleFocus()
            }
            2 -> {
                perform { logic, manager ->
                    logic.openAppByAppId(manager, mAttachedFragment, result.appId, null)
                }
                // Runs straight after the open is handed to perform, not inside its block.
                uiViewModel?.removeAppOpenedInfo(result.appId, null)
            }
            3 -> {
                uiViewModel?.receiveCurrentCommandResultMap()
            }
        }
    }

    /**
     * Does something only when the meeting service is available and isPairedZR is true. For
     * example, with containerType 1, meetingNo "111" and zrMeetingNo "222", an alert is shown and
     * nothing opens; with containerType 2 the app opens on ZR whatever the meeting numbers are.
     */
    private fun handleJsOpenRequest(config: ZappActionInfo) {
        ModuleServiceLoader.getService(IZmMeetingService::class.java)?.also {
            if (it.isPairedZR()) {
                if (containerType == 1 && !StringUtils.isSameString(
                        it.meetingNo,
                        it.zrMeetingNo
                    )
                ) {
                    val frontActivity: ZMActivity? = ZMActivity.getFrontActivity()
                    // With no front activity the mismatch is dropped silently.
                    if (frontActivity != null) {
                        AlertDialogUtils.showDialog(
                            frontActivity,
                            frontActivity.getString(R.string.zm_zr_open_zoom_app_on_zr_438588),
                            frontActivity.getString(R.string.zm_zr_open_zoom_app_is_not_same_meeting_556010),
                            frontActivity.getString(R.string.zm_btn_ok)
                        )
                    }
                } else {
                    it.openZoomAppOnZR(
                        config.appId,
                        config.appName,
                        containerType,
                        config.extra
                    )
                }
            }
        }
    }

    private fun handleActionSheetAction(action: ActionSheetItem) {
        ZmLog.info(TAG, "Handle action sheet action: $action.")
        // Items of any other ActionSheetItem type fall through and are only logged.
        when (action) {
            is AppActionSheetItem -> {
                handleAppActionSheetItem(action)
            }
            is ZappActionItem -> {
                handleZappAction(action)
            }

            is OpenAppRequestItem -> {
                openAppFromRequest(action)
            }
        }
    }

    private fun handleAppActionSheetItem(action: AppActionSheetItem) {
        // Name, icon path and link are read for every item, though Reload uses none of them.
        val appName = action.appInfo.name
        val iconPath = action.appInfo.iconPath
        val link = action.appInfo.link
        when (action) {
            is AppActionSheetItem.Reload -> {
                reloadApp()
            }
            is AppActionSheetItem.CopyLink -> {
                copyLinkToClipboard(appName, link)
            }
            is AppActionSheetItem.Share -> {
                shareContent(appName, link, iconPath)
            }
        }
    }

    private fun handleZappAction(action: ZappActionItem) {
        // Refresh and NotifyContextChange use the app id carried by the item, not the current
        // app's id.
        when (action) {
            is ZappActionItem.StartMeeting -> {
                startMeeting()
            }
            is ZappActionItem.Refresh -> {
                val appId = action.info.appId
                freshZapp(appId)
            }
            is ZappActionItem.NotifyContextChange -> {
                callBackViewModel?.notifyContextChangedCallBack(zappAppInst, action.info.appId)
            }
            is ZappActionItem.OpenOnZr -> {
                handleJsOpenRequest(action.info)
            }
        }
    }

    private fun openAppFromRequest(action: OpenAppRequestItem) {
        openAppByAppId(action.request.appId, action.request.url)
    }

    /**
     * The temporary camera file is cleared here as well as in onDestroy, so exiting an app does
     * not wait for the fragment to be destroyed.
     */
    private fun exitApp() {
        uiViewModel?.exitCurrentApp()
        ZappHelper.cleanTmpCameraFile((mAttachedFragment as ZMFragment).activity)
    }

    internal fun refreshPtLauncherTitleBarStyle() {
        ZmLog.info(TAG, "[refreshPTLauncherTitlebarStyle]")
        // Refreshes only when the current state uses the PtLauncher style; a null state or any
        // other style does nothing.
        uiViewModel?.getZappStateInfo()?.takeIf { it.titleBarStyle == TitleBarStyle.PtLauncher }?.let {
            titleBarViewModel?.refereshTitleBarInfo()
        }
    }

    private fun reloadApp() {
        uiViewModel?.reloadCurrentApp()
    }

    private fun showMoreMenu() {
        // The flag is true only for CONF_INST. The error branch runs whenever the chain yields
        // null: a null or empty list, or a null actionSheetViewModel.
        uiViewModel?.getShowingActionItems(zappAppInst == ZappAppInst.CONF_INST)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                actionSheetViewModel?.updateActionSheetItem(it)
            } ?: run {
            ZmLog.error(TAG, "More menu action list is null, can't show it.")
        }
    }

    private fun showOpenedAppList() {
        // The invited-app start page lists invited apps; every other page type lists the opened
        // apps.
        val actionItems = if (zappContext.getStartPageInfo().startPageType == ZappStartPageType.INVITED_APP_PAGE) {
            uiViewModel?.getInvitedAppActionItems()
        } else {
            uiViewModel?.getOpenedAppActionItems()
        }
        actionItems?.takeIf { it.isNotEmpty() }?.let {
            actionSheetViewModel?.updateOpenedAppItems(it)
        } ?: run {
            ZmLog.error(TAG, "Opened app list is null, can't show it.")
        }
    }

    private fun showSentAppList() {
        uiViewModel?.getMessagedAppActionItems()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                actionSheetViewModel?.updateActionSheetItem(it)
            } ?: run {
            ZmLog.error(TAG, "Sent app action list is null, can't show it.")
        }
    }

    private fun copyLinkToClipboard(appName: String, link: String) {
        val context = mAttachedFragment.context
        // The toast appears only when copyText reports success.
        if (ZmMimeTypeUtils.copyText(context, link)) {
            ToastUtils.show(
                context?.getString(R.string.zm_zapp_link_copied_tip_341906, appName),
                0
            )
        }
    }

    /**
     * A blank icon path sends a text-only share. Otherwise the icon file is turned into a content
     * URI through the app's FileProvider authority, which must cover that path or getUriForFile
     * throws.
     */
    private fun shareContent(appContent: String, link: String, imgUrl: String) {
        val fileUri: Uri?
        val context = mAttachedFragment.context ?: return
        if (imgUrl.isBlank()) {
            fileUri = null
        } else {
            val file = File(imgUrl)
            val fileAuthority = FileUtils.getFileProviderAuthority(context)
            fileUri = FileProvider.getUriForFile(context, fileAuthority, file)
        }
        val intent = Intent().apply {
            type = "text/html"
            action = Intent.ACTION_SEND
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_TEXT, link)
            putExtra(Intent.EXTRA_TITLE, appContent)
            fileUri?.let {
                data = it
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }
        // The chooser lets the user pick the target; the null title leaves the system default.
        ActivityLauncher.startActivity(
            context,
            Intent.createChooser(intent, null as CharSequence?)
        )
    }

    /**
     * The service is looked up on each call; startMeeting calls this twice.
     */
    private fun getMeetingService(): IZmMeetingService? {
        return ModuleServiceLoader.getService(IZmMeetingService::class.java)
    }

    private fun startMeeting() {
        ZmLog.info(TAG, "startMeeting.")
        // A missing state or app info becomes an empty id or name rather than aborting. The opened
        // info is written before the meeting starts, and requireActivity throws if the fragment is
        // detached.
        val appId = uiViewModel?.getZappStateInfo()?.appInfo?.appId ?: ""
        val appName = uiViewModel?.getZappStateInfo()?.appInfo?.appName ?: ""
        getMeetingService()?.writeZappOpenedInfo(appId, appName)
        getMeetingService()?.startMeetingForZapp(mAttachedFragment.requireActivity(), appId)
    }

    /**
     * Per the WebView contract, true means the host handles the URL and the WebView does not load
     * it. Only a ZmSafeWebView is checked: a false result from loadVerifiedUrlWebView blocks the
     * load, and any other WebView type returns false, so it loads.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val webView = view as? ZmSafeWebView

        var ret = false

        if (webView != null) {
            ret = !loadVerifiedUrlWebView(webView, url)
        }

        return ret
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is added after the base view exists. When the start page carries an app id,
        // that app opens at once with the start page URL, which may be null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        openAppViewModel?.addListener(this)

        zappContext.getStartPageInfo().appId?.run {
            openAppByAppId(this, zappContext.getStartPageInfo().url)
        }

        return view
    }

    private fun openAppByAppId(appId: String, url: String?) {
        ZmLog.info(TAG, "openAppByAppId: $appId, $url")
        perform { logic, manager ->
            logic.openAppByAppId(manager, mAttachedFragment, appId, url)
        }
    }

    override fun onRefreshApp(appId: String) {
        perform { logic, manager ->
            logic.refreshApp(manager, appId)
        }
    }

    /**
     * Returns silently when the result lacks an app id or URL, and loads only when verification
     * succeeded.
     */
    internal fun handleVerifyUrlResult(result: VerifyUrlResult) {
        val appId = result.appId ?: return
        val url = result.url ?: return
        val isSupport = result.isVerifyOk
        val verifyOk = result.isVerifyOk
        ZmLog.info(
            TAG,
            "onZappVerifyUrlResultFetched: appId:${appId}, url:${url}. verifyOk: $verifyOk"
        )

        if (isSupport) {
            loadVerifiedUrl(appId, url)
        }
    }

    @SuppressLint("UnsafeCast")
    override fun onZappContextChanged(zappContext: ZappProtos.ZappContext?) {
        // Runs before the null check, so even a null context triggers the pre-change step.
        onPreZappContextChanged()
        zappContext ?: return
        val activity = mAttachedFragment.activity as? ZMActivity ?: return
        // A false binding result stops here; a null external view model yields null, which is not
        // false, so processing continues.
        if (getExternalViewModel()?.bindZappContextToActivity(activity, zappContext) == false) return
        ZmLog.info(TAG, "onZappContextChanged id: ${zappContext.getAppId()}.")

        // A home URL wins. With homeUrl blank and installUrl set, the hosting activity is
        // finished; with both blank, only a warning is logged.
        if (!zappContext.getHomeUrl().isNullOrBlank()) {
            loadAppByZappContext(zappContext)
            return
        }

        if (!zappContext.getInstallUrl().isNullOrBlank()) {
            mAttachedFragment.activity?.finish()
            return
        }

        ZmLog.warn(TAG, "homeUrl and installUrl are both empty.")
    }

    private fun loadVerifiedUrl(appId: String, homeUrl: String) {
        ZmLog.info(TAG, "Load verified url: $homeUrl.")
        // Nothing loads when openAppViewModel or its post token map is null.
        openAppViewModel?.getPostTokenMap()?.let { postTokenMap ->
            perform { logic, manager ->
                logic.loadVerifiedUrl(manager, appId, homeUrl, postTokenMap)
            }
        }
    }

    private fun loadAppByZappContext(zappContext: ZappProtos.ZappContext) {
        ZmLog.info(TAG, "loadHomeUrlByZappContext id: ${zappContext.getAppId()}.")
        // setupZappContext runs inside the perform block, right before the load decision.
        perform { logic, containerManager ->
            uiViewModel?.setupZappContext(zappContext)

            // A precached app is not reloaded; the running web page is told of the context change
            // through a JS event instead.
            if (containerManager.isPrecacheApp(zappContext.getAppId())) {
                ZmLog.info(TAG, "Load home url from cache.")
                commonZapp?.triggerJsEventOnRunningContextChange(zappContext.getAppId())
            } else {
                logic.loadHomeUrl(containerManager, mAttachedFragment, zappContext, null)
            }
        }
    }

    fun onUploadEvent(uploadEvent: UploadEvent) {
        // Dropped when no container manager exists.
        mContainerManager?.handleUploadEvent(uploadEvent)
    }

    /**
     * The toast count is the list size; an empty list stores nothing new in the toast and shows
     * none, because showInvitedCountToast requires a count above zero.
     */
    fun onBuddiesSelected(personList: List<ZmBuddyMetaInfo>) {
        uiViewModel?.let {
            it.setSelectedBuddyList(personList)
            showInvitedCountToast(personList.size)
        }
    }

    fun handleStartArguments(startArguments: Bundle?) {
        startArguments ?: return
        // The parcelable only gates the call; its contents are not read. The app id and URL come
        // from the start page info.
        val bundleContent = startArguments.getParcelable<Parcelable>("ZAPP_START_ARGUMENTS") as? ZappStartArguments
        bundleContent ?: return

        val appId = zappContext.getStartPageInfo().appId ?: return
        openAppByAppId(appId, zappContext.getStartPageInfo().url)
    }

    fun sendAppInConf(info: ConfSelectedBuddyInfo) {
        ZmLog.info(TAG, "sendAppInConf")
        // Both a name value and a current app name are required, or nothing is shown.
        val nameValue = info.getNameValue() ?: return

        val appInfo = uiViewModel?.getCurrentAppInfo() ?: return
        val appName = appInfo.appName ?: return

        ZappDialogHelper.showInvitationConfirmDialog(
            mAttachedFragment,
            appName,
            nameValue
        ) {
            // Runs only after the user confirms the dialog; the buddy info is stored and a toast
            // reports the result.
            uiViewModel?.let {
                it.setAppInConfBuddiesInfo(info)
                showInvitationSentToast(info.isAllSelected())
            }
        }
    }

    internal fun updateTitleBar(state: ZappStateInfo) {
        titleBarViewModel?.updateTitleBarInfo(state, false)
        actionSheetViewModel?.updateActionSheet()
    }

    private fun showInvitationSentToast(isSentToEveryOne: Boolean) {
        if (isSentToEveryOne) {
            mAttachedFragment.context?.getString(
                R.string.zm_zapp_invitation_sent_to_everyone_toast_341906
            )?.let {
                ToastUtils.show(it, 0)
            }
        } else {
            // A partial selection is reported as one invitation.
            showInvitedCountToast(1)
        }
    }

    private fun showInvitedCountToast(invitedCount: Int) {
        if (invitedCount > 0) {
            // invitedCount is both the plural quantity and the format argument, so 3 selects the
            // form for 3 and shows "3".
            mAttachedFragment.context?.resources?.getQuantityString(
                R.plurals.zm_zapp_invitation_sent_toast_341906,
                invitedCount,
                invitedCount
            )?.let {
                ToastUtils.show(it, 0)
            }
        }
    }

    private fun showShareDialog() {
        // Conference instances use the conference dialog; others share the current app name, or an
        // empty name if unknown, with the fragment's share URL.
        if (this.zappAppInst == ZappAppInst.CONF_INST) {
            ShareDialogHelper.showConfShareDialog(mAttachedFragment)
        } else {
            ShareDialogHelper.showShareDialog(
                mAttachedFragment,
                uiViewModel?.getCurrentAppInfo()?.appName ?: "",
                ZappShareUtils.getShareUrl(mAttachedFragment)
            )
        }
    }

    fun getWebViewGroup(): ViewGroup? {
        // Returns null when webViewContainer is not a ViewGroup.
        return webViewContainer as? ViewGroup
    }

    override fun onZappContainerLayoutChanged(layout: ZappContainerLayout) {
        // Layouts with no app id, or for the app already current in the external view model, are
        // ignored.
        val appId = layout.getAppId() ?: return
        if (appId == getExternalViewModel()?.getCurrentZappContext()?.getAppId()) {
            return
        }

        // The content view is hidden before the new layout becomes active. Without a chat app host
        // or safe web view, the method stops after marking the layout active.
        mContentView?.visibility = View.GONE
        uiViewModel?.updateActiveContainerLayout(appId)
        val host = chatAppHost ?: return
        val safeWebView = layout.getSafeWebView() ?: return
        host.addAppWebViewForUIComponent(safeWebView, appId)

        // 告知web当前多开状态
        mContainerManager?.let {
            // The open event fires only for an app the container manager has not loaded; it is
            // skipped entirely when there is no container manager.
            if (!it.isAppLoaded(appId)) {
                ZappCommonHolder.get(zappAppInst).commonService()
                    ?.triggerJsEventOpenCloseApp(appId, layout.getWebviewId(), true)
            }
        }
    }

    /** Hands each app state of the page to the title bar and the action sheet. */
    internal class UIStateCollector(private val component: ZappAppComponent) :
        kotlinx.coroutines.flow.FlowCollector<ZappStateInfo> {
        /**
         * Applies each emitted state through updateTitleBar, the same path used by
         * initUIViewModelOberver.
         */
        override suspend fun emit(value: ZappStateInfo) {
            component.updateTitleBar(value)
        }
    }

    /** Redraws the launcher-style title bar when the title bar's state changes. */
    internal class TitleBarStateCollector(private val component: ZappAppComponent) :
        kotlinx.coroutines.flow.FlowCollector<ZappStateInfo?> {
        override suspend fun emit(value: ZappStateInfo?) {
            // The emitted value is ignored; refreshPtLauncherTitleBarStyle reads the current state
            // from uiViewModel itself.
            component.refreshPtLauncherTitleBarStyle()
        }
    }
}
