package us.zoom.proguard

import androidx.lifecycle.ViewModel
import com.belrozo.videobox.confapp.meeting.buddy.ConfSelectedBuddyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * What an app page shows: the app shown now (its name, link, title bar look), the apps opened,
 * sent to the user and invited on this page, and the requests the page makes of the engine.
 */
class ZappUIViewModel : ViewModel() {
    private var zappAppInst = ZappAppInst.PT_INST

    private val _zappStateInfoFlow = MutableStateFlow(ZappStateInfo())
    val zappStateInfoFlow: StateFlow<ZappStateInfo> = _zappStateInfoFlow

    private val openedApps = LinkedHashMap<String, ZappAppInfo>()
    private val messagedApps = LinkedHashMap<String, ZappAppInfo>()
    private val invitedApps = LinkedHashMap<String, ZappAppInfo>()
    private val homeUrls = HashMap<String, String>()
    private val commandResults = LinkedHashMap<String, String>()
    private var currentAppId: String? = null

    /** The app whose page is to be loaded again. */
    val reloadEvent = ZappLiveData<String>()

    /** The page is to be left. */
    val exitEvent = ZappLiveData<Boolean>()

    var selectedBuddies: List<ZmBuddyMetaInfo> = emptyList()
        private set
    var confBuddiesInfo: ConfSelectedBuddyInfo? = null
        private set
    var activeContainerAppId: String? = null
        private set

    fun bind(inst: ZappAppInst) {
        zappAppInst = inst
    }

    /** The app of zappContext is the one shown now. */
    fun setupZappContext(zappContext: ZappProtos.ZappContext) {
        val info = ZappAppInfo(
            zappContext.appId,
            zappContext.displayName.ifEmpty { zappContext.appId },
            "",
            zappContext.homeUrl
        )
        openedApps[info.appId] = info
        homeUrls[info.appId] = zappContext.homeUrl
        currentAppId = info.appId
        publish()
    }

    private fun publish() {
        val info = currentAppId?.let { openedApps[it] }
        _zappStateInfoFlow.value = _zappStateInfoFlow.value.copy(appInfo = info)
    }

    /** The app appId is called appName now. */
    fun updateAppInfo(appId: String, appName: String) {
        openedApps[appId]?.let { openedApps[appId] = it.copy(appName = appName) }
        publish()
    }

    fun updateCurrentAppId(appId: String) {
        currentAppId = appId
        publish()
    }

    fun cleanupStatusLabel() {
        _zappStateInfoFlow.value = _zappStateInfoFlow.value.copy(statusLabel = null)
    }

    /** appId was opened on request: it leaves the sent and invited lists. */
    fun removeAppOpenedInfo(appId: String, reason: String?) {
        messagedApps.remove(appId)
        invitedApps.remove(appId)
    }

    /** Takes the command results gathered so far (they are handed on once). */
    fun receiveCurrentCommandResultMap(): Map<String, String> {
        val results = LinkedHashMap(commandResults)
        commandResults.clear()
        return results
    }

    /** The user leaves the app shown now and the page. */
    fun exitCurrentApp() {
        currentAppId?.let { openedApps.remove(it) }
        currentAppId = null
        _zappStateInfoFlow.value = ZappStateInfo()
        exitEvent.postValue(true)
    }

    /** The app shown now was closed; the app opened before it (if any) is shown. */
    fun onCurrentAppClosed() {
        currentAppId?.let { openedApps.remove(it) }
        currentAppId = openedApps.keys.lastOrNull()
        publish()
    }

    fun getZappStateInfo(): ZappStateInfo = _zappStateInfoFlow.value

    fun reloadCurrentApp() {
        currentAppId?.let { reloadEvent.postValue(it) }
    }

    fun getCurrentAppInfo(): ZappAppInfo? = currentAppId?.let { openedApps[it] }

    /** The "more" sheet of the shown app: reload, copy link, share, and outside a meeting, start one with it. */
    fun getShowingActionItems(isConfInst: Boolean): List<ActionSheetItem>? {
        val info = getCurrentAppInfo() ?: return null
        val appInfo = AppActionSheetItem.AppInfo(info.appName ?: info.appId, info.iconPath, info.link)
        val items = mutableListOf<ActionSheetItem>(
            AppActionSheetItem.Reload(appInfo),
            AppActionSheetItem.CopyLink(appInfo),
            AppActionSheetItem.Share(appInfo)
        )
        if (!isConfInst) {
            items.add(ZappActionItem.StartMeeting(ZappActionInfo(info.appId, info.appName ?: "")))
        }
        return items
    }

    private fun requestItems(apps: Collection<ZappAppInfo>): List<ActionSheetItem> =
        apps.map { OpenAppRequestItem(OpenAppRequestItem.Request(it.appId, homeUrls[it.appId]), it.appName ?: it.appId) }

    fun getOpenedAppActionItems(): List<ActionSheetItem> = requestItems(openedApps.values)

    fun getInvitedAppActionItems(): List<ActionSheetItem> = requestItems(invitedApps.values)

    fun getMessagedAppActionItems(): List<ActionSheetItem> = requestItems(messagedApps.values)

    fun setSelectedBuddyList(personList: List<ZmBuddyMetaInfo>) {
        selectedBuddies = personList.toList()
    }

    fun setAppInConfBuddiesInfo(info: ConfSelectedBuddyInfo) {
        confBuddiesInfo = info
    }

    fun updateActiveContainerLayout(appId: String) {
        activeContainerAppId = appId
    }

    /** The page appId is to open on (set before opening it). */
    fun setHomeUrl(appId: String, homeUrl: String) {
        homeUrls[appId] = homeUrl
    }

    /**
     * Asks the engine to open appId (on its known page): the answer goes to callback, or without
     * one, to the instance's launcher, which starts the app.
     */
    fun openApp(appId: String, callback: OpenAppViewModel? = null) {
        val engine = ZappCommonHolder.getInstance().commonZappModule.commonZapp
        val target: ZappOpenAppCallback = callback ?: object : ZappOpenAppCallback {
            override fun onOpenAppResult(errorCode: Int) {
                if (errorCode != 0) Logger2.w("ZappUIViewModel", "open app $appId failed: $errorCode")
            }

            override fun onZappContextLoaded(context: ZappProtos.ZappContext) {
                zappAppInst.sdkService().defaultCommonCallbackUI?.onZappContextChanged(context)
            }
        }
        engine.openApp(appId, homeUrls[appId], target)
    }

    /** Asks the engine for the instance's launcher; its context goes to zappViewModel. */
    fun openLauncherPage(zappViewModel: ZappCommonViewModel) {
        ZappCommonHolder.getInstance().commonZappModule.commonZapp.openAppLauncher(zappAppInst, zappViewModel)
    }
}
