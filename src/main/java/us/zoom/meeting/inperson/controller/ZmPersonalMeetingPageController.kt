/*
 * Runs the state of an in-person meeting page. Conference and caption callbacks come in and become
 * MutableStateFlow values that a Compose page reads, and user actions go out to the dependency
 * from ZmPersonalMeetingMgr.getDependency(). Caption messages are fetched page by page through
 * loadItems into the private msgList, grouped under speaker headers, and published as copies to
 * _msgList. A floating wave pill shows the title, timer, wave bars and pause button when overlays
 * may be drawn. Observing starts with initialize or collectMeetingEvents and stops with
 * uninitialize; the timer and delayed updates run in clearScope.
 */
package us.zoom.meeting.inperson.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.util.ZMAppPropDataHelper
import com.belrozo.videobox.view.AvatarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.meeting.inperson.data.ZmRecordingActionType
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.meeting.inperson.ui.ZmFloatingWaveView
import us.zoom.module.api.captions.ICaptionsService
import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.ActivityIntentHelper
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfInstListener
import us.zoom.proguard.ConfInstUtils
import us.zoom.proguard.ConfServiceHub
import us.zoom.proguard.ConfUtils
import us.zoom.proguard.ConfirmDialogState
import us.zoom.proguard.ContextHelper
import us.zoom.proguard.ExternalLinkUtils
import us.zoom.proguard.InPersonBottomBarState
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.OverlayPermissionChecker
import us.zoom.proguard.PermissionRequestCodes
import us.zoom.proguard.RecordingBarItem
import us.zoom.proguard.SpeakerRenameHelper
import us.zoom.proguard.StringUtils
import us.zoom.proguard.TimeFormatUtils
import us.zoom.proguard.TranscriptItem
import us.zoom.proguard.TranscriptionMessage
import us.zoom.proguard.ZmBottomBarItem
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.videomeetings.R

/**
 * Implements ConfInstListener and MeetingUIObserver, so once initialize registers it, the same
 * object receives conference status, user status, audio level and caption callbacks and turns them
 * into page state.
 */
class ZmPersonalMeetingPageController(private val appCtx: Context) :
    ZmAbsComposePageController(), ConfInstListener, MeetingUIObserver {

    companion object {
        private const val TAG = "ZmPersonalMeetingPageController"
        // Request code for the overlay permission screen
        private const val DEFAULT_ID = 1
    }

    override val context: Context
        get() = appCtx

    /**
     * Latches to true the first time processRecordingStatusChanged sees a recording in progress
     * and is never set back. It decides whether a recording icon appears in the status bar and is
     * passed to pause and resume.
     */
    private var hasRecorded = false
    /**
     * Set by onActivityPaused and consumed by the next onActivityResumed, so the pill is shown
     * again only on a resume that follows a pause.
     */
    private var onAddToScreenStarted = false
    /**
     * Set in onAutoStart. Until then getContentDone returns null, and the title falls back to the
     * default string resource.
     */
    private var meetingStarted = false
    /**
     * Number of caption messages already loaded. It is the offset loadNewItems passes to
     * loadItems, so each load fetches only newer messages.
     */
    private var endPos = 0
    /**
     * Never reset, so pausing and resuming continues the count instead of starting again from
     * zero.
     */
    private var elapsedSeconds: Long = 0L
    private var f2fTimerJob: Job? = null
    private var homePressJob: Job? = null
    private var topLeftHideJob: Job? = null

    /**
     * Starts true. It is cleared by onAutoStart, or by the fallback timer that onPrepare starts,
     * whichever comes first.
     */
    private val _loading = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> get() = _loading

    private val _floatingVisible = MutableStateFlow(false)
    val floatingVisibleFlow: StateFlow<Boolean> get() = _floatingVisible

    private val _endConfirmVisible = MutableStateFlow(false)
    val endConfirmVisibleFlow: StateFlow<Boolean> get() = _endConfirmVisible

    private val _msgList = MutableStateFlow<List<TranscriptItem>>(emptyList())
    val messageItemsFlow: StateFlow<List<TranscriptItem>> get() = _msgList

    private val _statusBar = MutableStateFlow<List<ZmStatusBarItem>>(emptyList())
    val statusBarFlow: StateFlow<List<ZmStatusBarItem>> get() = _statusBar

    private val _contentDone = MutableStateFlow(false)
    /**
     * Exposes the Done flag. onDoneClicked raises it and resetContentDone lowers it.
     */
    val pages: StateFlow<Boolean> get() = _contentDone

    private val _recording = MutableStateFlow(false)
    /**
     * Exposes whether recording is in progress, as last set by processRecordingStatusChanged.
     */
    val speakerFlow: StateFlow<Boolean> get() = _recording

    /**
     * A fixed window of 50 audio levels, each starting at 1. OnUserAudioLevelChanged drops one and
     * appends one, so the length stays 50.
     */
    private val _waveBars = MutableStateFlow<List<Int>>(List(50) { 1 })
    val waveBarsFlow: StateFlow<List<Int>> get() = _waveBars

    private val _timer = MutableStateFlow(0L)
    val timerFlow: StateFlow<Long> get() = _timer

    private val _pause = MutableStateFlow(false)
    val pausedFlow: StateFlow<Boolean> get() = _pause

    private val _started = MutableStateFlow(false)
    val startedFlow: StateFlow<Boolean> get() = _started

    private val _topLeft = MutableStateFlow(false)
    var topLeftFlow: StateFlow<Boolean> = _topLeft

    /**
     * Property initializers run top to bottom, and defaultBottomItem reads _pause through
     * getLeftItem, so _pause must stay declared above this line.
     */
    private val _bottomBar = MutableStateFlow<InPersonBottomBarState>(defaultBottomItem())
    val bottomBarFlow: StateFlow<InPersonBottomBarState> get() = _bottomBar

    /**
     * createPipState reads _timer, _started and _waveBars, which are declared above. During
     * construction meetingStarted is false, so the title part is the default string.
     */
    private val _pip = MutableStateFlow(createPipState())
    val pipFlow: StateFlow<InPersonBottomBarState.Pip> get() = _pip

    private val _topic = MutableStateFlow(context.getString(R.string.zm_personal_meeting_title_801548))
    val topicFlow: StateFlow<String> get() = _topic

    private val _confFailed = MutableStateFlow(false)
    val confFailedFlow: StateFlow<Boolean> get() = _confFailed

    /**
     * A default ConfirmDialogState means there is nothing to confirm. collectActivityEvents acts
     * only on states with both a title and a message.
     */
    private val _confirmDlg = MutableStateFlow(ConfirmDialogState())
    val confirmDlgFlow: StateFlow<ConfirmDialogState> get() = _confirmDlg

    /**
     * The mutable working list that grouping, updates and deletes change in place. The page sees
     * it only through the copies reloadMessages writes to _msgList.
     */
    private val msgList = ArrayList<TranscriptItem>()
    /**
     * Index into msgList picked by onRenameClicked and used by updateSpeakername. -1 means no item
     * has been picked yet.
     */
    private var speakerItemPosition = -1

    /**
     * Both names run until the controller is cleared: the base class's activeScope is cancelled on
     * deactivation and never recreated, while the timer and the delayed UI updates must survive a
     * page that is deactivated and shown again.
     */
    private val uiScope get() = clearScope
    private val pageScope get() = clearScope

    // Members the page reads under its own names; each is a view of the state above.
    val messagesFlow: StateFlow<List<TranscriptItem>> get() = _msgList
    val statusItemsFlow: StateFlow<List<ZmStatusBarItem>> get() = _statusBar
    val showStatusItemsFlow: StateFlow<Boolean> get() = _topLeft
    val meetingTopicFlow: StateFlow<String> get() = _topic
    val meetingDurationFlow: StateFlow<Long> get() = _timer
    /** The bottom bar takes input only once the meeting has started. */
    val bottomBarEnabledFlow: StateFlow<Boolean> get() = _started

    /** Set when the meeting is over for this device: left, ended or failed. */
    private val _meetingEnded = MutableStateFlow(false)
    val isMeetingEndedFlow: StateFlow<Boolean> get() = _meetingEnded

    private val _showMoreMenu = MutableStateFlow(false)
    val showMoreMenuFlow: StateFlow<Boolean> get() = _showMoreMenu

    private val _showEditTopic = MutableStateFlow(false)
    val showEditTopicDialogFlow: StateFlow<Boolean> get() = _showEditTopic

    /** The topic the rename dialog starts from. */
    val currentTopic: String? get() = _topic.value

    /** True once the page must close; the page finishes its activity when it sees it. */
    private val _finishRequest = MutableStateFlow(false)

    /**
     * Started eagerly in clearScope at construction, with an initial value built from the current
     * bar, so readers get a value before the first emission.
     */
    val bottomBarItemFlow: StateFlow<ZmBottomBarItem> =
        _bottomBar.map { ZmBottomBarItem.of(it) }
            .stateIn(uiScope, SharingStarted.Eagerly, ZmBottomBarItem.of(_bottomBar.value))

    /** The buttons of the current bar: pause/resume and done, or pause/resume alone when mini. */
    val bottomButtonsFlow: StateFlow<List<ZmToolbarBtnItem>> =
        _bottomBar.map { bottomButtonsOf(it) }
            .stateIn(uiScope, SharingStarted.Eagerly, bottomButtonsOf(_bottomBar.value))

    /**
     * One pill per controller. initView, show, dismiss and release all go through
     * ZmPersonalMeetingMgr.runOnScope on uiScope.
     */
    private val floatWaveView: ZmFloatingWaveView = ZmFloatingWaveView(context, this)

    /**
     * Left empty; caption text reaches this page through OnLTTTextMessageReceived.
     */
    override fun OnClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, message: ConfAppProtos.CCMessage, type: Int) {
    }

    /**
     * This overload does nothing. The parameterless onRemoveFromScreen further down closes the
     * menu and the rename dialog.
     */
    fun onRemoveFromScreen(activity: FragmentActivity) {
    }

    override fun OnClosedCaptionContent(confInstInfo: ConfInstInfo, content: String) {
    }

    /**
     * Must run on the main thread. It opens the system screen that grants this package overlay
     * drawing, but only if some activity can resolve the intent. A launch failure is logged and
     * dropped. The answer comes back through onActivityResult.
     */
    private fun requestDrawOverlaysPermission(activity: Activity) {
        ContextHelper.checkMainThread("requestDrawOverlaysPermission")
        val intent = Intent(
            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
            Uri.parse("package:" + ContextHelper.getPackageName(activity))
        )
        if (ActivityIntentHelper.isIntentResolvable(activity, intent)) {
            try {
                ActivityLauncher.startActivityForResult(activity, intent, DEFAULT_ID)
            } catch (e: Exception) {
                Logger2.debug(TAG, "requestDrawOverlaysPermission: e = $e")
            }
        }
    }

    /**
     * Back does not close the page: it goes to floating mode and asks for picture-in-picture,
     * because isHomePress is false.
     */
    fun onBackPressed(activity: Activity) {
        enterFloatingMode(activity, false)
    }

    /**
     * Re-shows the pill once after a pause, then clears the flag, so a later resume without a
     * pause in between shows nothing.
     */
    fun onActivityResumed(activity: Activity) {
        if (onAddToScreenStarted) {
            checkShowFloatingView()
            onAddToScreenStarted = false
        }
    }

    override fun OnCaptionStatusChanged(confInstInfo: ConfInstInfo, status: Int) {
    }

    /**
     * Adds nothing to the base class; kept as a hook next to onDeactivate.
     */
    override fun onActivate() {
        super.onActivate()
    }

    override fun onDeactivate() {
        super.onDeactivate()
    }

    /** Per-user instance events carry nothing this page shows. */
    override fun onConfInstEvent(confInstInfo: ConfInstInfo, userId: Long) {
    }

    /**
     * Confirms automatically with true after 100 ms on uiScope; no prompt is shown to the user.
     */
    override fun OnRequestUserConfirm(confInstInfo: ConfInstInfo) {
        Logger2.debug(TAG, "OnRequestUserConfirm() called with: confInstInfo = $confInstInfo")
        uiScope.launch {
            delay(100L)
            ZmPersonalMeetingMgr.getDependency()?.onRequestUserConfirm(true)
        }
    }

    /**
     * Passes the same string as both name arguments of the avatar parameters.
     */
    private fun createAvatarParams(name: String): AvatarView.AvatarViewParams {
        val builder = AvatarView.AvatarViewParams(0, true)
        builder.setName(name, name)
        return builder
    }

    /**
     * Must be called on the main thread. The new topic goes to the conference first. After 3 s the
     * title is read back from the conference rather than taken from name, so _topic shows what the
     * conference holds. Before onAutoStart that read yields the default title.
     */
    fun setMeetingTopic(name: String) {
        Logger2.debug(TAG, "setMeetingTopic() called with: name = $name")
        ContextHelper.checkMainThread("setMeetingTopic")
        val hub = ConfServiceHub
        val confInstInfo = ConfInstUtils.getCurrentConfInst(hub)
        hub.getApis().getConfApi().getMeetingInfoApi().setMeetingTopic(confInstInfo, name)

        TelemetryHelper.getInstance().reportEvent(493)
        uiScope.launch {
            delay(3000L)
            _topic.value = getTitleText()
            setPersonTime()
            Logger2.debug(TAG, "setMeetingTopic: _topic after = ${_topic.value}")
        }
    }

    /**
     * Only arms onAddToScreenStarted; the pill is handled on resume and stop.
     */
    fun onActivityPaused(activity: Activity) {
        onAddToScreenStarted = true
    }

    /**
     * Takes down the floating pill before the base class clears its scopes.
     */
    override fun onClear() {
        Logger2.info(TAG, "onClear: ")
        releaseFloatingPage()
        super.onClear()
    }

    /**
     * requestCode and data are not checked; it only looks at whether overlay drawing is now
     * allowed, and if so retries floating mode.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, data: Intent?) {
        if (OverlayPermissionChecker.canDrawOverlays(appCtx)) {
            enterFloatingMode(activity, false)
        }
    }

    /**
     * Debounces presses. While the previous job is active, including its 500 ms delay, further
     * calls return at once, so several presses within half a second enter floating mode once.
     */
    fun onHomePress(activity: Activity, isHomePress: Boolean) {
        val job = homePressJob
        if (job != null && job.isActive) {
            return
        }
        homePressJob = pageScope.launch {
            enterFloatingMode(activity, isHomePress)
            delay(500L)
        }
    }

    /**
     * Acts only on a ZMActivity that is still active. It starts captions, then initializes audio
     * directly when no audio permission is missing. Otherwise it requests the permissions with the
     * audio request code, and the grant is handled in onRequestPermissionsResult.
     */
    fun onAddToScreen(activity: FragmentActivity) {
        uiScope.launch {
            if (activity is ZMActivity && activity.isActive()) {
                val captionService = getCaptionsService()
                captionService?.autoStartCaptions()

                val requestPermissions = ZmPermissionUIUtils.getAudioPermissionsToRequest(activity)
                Logger2.debug(TAG, "onAddToScreen()->requestPermissions called with: activity = $activity, requestPermissions = $requestPermissions, this = ${this@ZmPersonalMeetingPageController}")

                if (requestPermissions.isNullOrEmpty()) {
                    ZmPersonalMeetingMgr.getDependency()?.initAudio()
                } else {
                    activity.zm_requestPermissions(requestPermissions, PermissionRequestCodes.getAudioRequestCode())
                }
            }
        }
    }

    /**
     * If initFloatingPage had to request the overlay permission, canDrawOverlays is false here and
     * nothing more happens; onActivityResult retries later. With the permission,
     * picture-in-picture is requested only when the call did not come from Home, and then the pill
     * is shown.
     */
    fun enterFloatingMode(activity: Activity, isHomePress: Boolean) {
        initFloatingPage(activity)
        if (OverlayPermissionChecker.canDrawOverlays(appCtx)) {
            if (!isHomePress) {
                ZmPersonalMeetingMgr.getDependency()?.showPip(activity, true)
            }
            checkShowFloatingView()
        }
    }

    /**
     * Pairs with onActivityResumed: the pill is taken down on stop and shown again on the next
     * resume that follows a pause.
     */
    fun onActivityStopped(activity: Activity) {
        checkDismissFloatingPage()
    }

    /**
     * Builds a speaker header that cannot be renamed. msg.time is multiplied by 1000 before
     * formatting, so a time of 90 is formatted as 90000 ms. The header carries the msgId of the
     * message it heads, which the update and delete paths match on.
     */
    private fun createTextItem(msg: ConfAppProtos.CCMessage): TranscriptItem.Speaker =
        TranscriptItem.Speaker(TimeFormatUtils.formatTimeMin(msg.time * 1000)).apply {
            speakerId = msg.speakerId
            msgId = msg.id
        }

    /**
     * Ignored until onAutoStart sets _started. A level of 0 is stored as 1, the same floor the
     * list starts with. Example: with the bars all at 1 and a level of 7, the first bar is dropped
     * and 7 is appended, and the length stays 50.
     */
    override fun OnUserAudioLevelChanged(confInstInfo: ConfInstInfo, level: Int, isMyself: Boolean) {
        if (!_started.value) {
            return
        }
        // Shift the wave bars left and append the newest level
        _waveBars.update { list ->
            if (level == 0) list.drop(1) + 1 else list.drop(1) + level
        }
        setPersonTime()
    }

    /**
     * Must run on the main thread. The view is initialized unless overlay drawing is both missing
     * and required. In that case the permission is requested and the method returns without
     * initializing.
     */
    fun initFloatingPage(activity: Activity) {
        ContextHelper.checkMainThread("initFloatingPage")
        if (!OverlayPermissionChecker.canDrawOverlays(appCtx) && OverlayPermissionChecker.isOverlayPermissionRequired(appCtx)) {
            requestDrawOverlaysPermission(activity)
            return
        }
        ZmPersonalMeetingMgr.runOnScope(uiScope) {
            floatWaveView.initView()
        }
    }

    /**
     * Accepts the terms prompt with true after 100 ms, without showing it.
     */
    override fun OnUserConfirmTosPrivacy(confInstInfo: ConfInstInfo, title: String, description: String) {
        Logger2.debug(TAG,
            "OnUserConfirmTosPrivacy() called with: confInstInfo = $confInstInfo, title = $title, description = $description")
        uiScope.launch {
            delay(100L)
            ZmPersonalMeetingMgr.getDependency()?.onUserConfirmTosPrivacy(true)
        }
    }

    /**
     * Builds a speaker header that can be renamed. Its rename callback is onRenameClicked, which
     * receives the header's position, msgId and name.
     */
    private fun createDefaultSpeakerItemFromMsg(msg: ConfAppProtos.CCMessage): TranscriptItem.EditableSpeaker {
        return TranscriptItem.EditableSpeaker(
            TimeFormatUtils.formatTimeMin(msg.time * 1000),
            ::onRenameClicked
        ).apply {
            speakerId = msg.speakerId
            msgId = msg.id
        }
    }

    /**
     * Forwards the launching intent to the dependency unchanged.
     */
    fun onActivityCreated(activity: Activity, intent: Intent) {
        ZmPersonalMeetingMgr.getDependency()?.onNewIntent(activity, intent)
    }

    /**
     * Only the audio request code is handled. It looks for RECORD_AUDIO, and a grant result of 0
     * is PackageManager.PERMISSION_GRANTED. getOrNull guards against a grant array shorter than
     * the permission array. It returns true only when the permission was granted and a dependency
     * exists; a denial, another code or a missing dependency gives false.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        Logger2.info(TAG, "onRequestPermissionsResult: ")
        if (requestCode == PermissionRequestCodes.getAudioRequestCode()) {
            for (i in permissions.indices) {
                if ("android.permission.RECORD_AUDIO" == permissions[i]) {
                    val result = grantResults.getOrNull(i)
                    if (result != null && result == 0) {
                        val service = ZmPersonalMeetingMgr.getDependency()
                        if (service != null) {
                            ZmPersonalMeetingMgr.getDependency()?.initAudio()
                            service.unMuteMyself()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * A null activity or a missing dependency does nothing. Otherwise it unmutes this user and
     * turns video off for the given activity.
     */
    fun onAudioPermissionResult(activity: ZMActivity?) {
        if (activity != null) {
            val service = ZmPersonalMeetingMgr.getDependency()
            if (service != null) {
                service.unMuteMyself()
                service.disableVideo(activity)
            }
        }
    }

    /**
     * Unknown action types and a missing dependency send nothing to the dependency, but the bar
     * still collapses to the mini form.
     */
    private fun onRecordingBarClicked(type: ZmRecordingActionType) {
        Logger2.debug(TAG, "onRecordingBarClicked() called with: type = $type")
        val service = ZmPersonalMeetingMgr.getDependency()

        if (service != null) {
            when (type) {
                ZmRecordingActionType.Start -> service.startRecording()
                ZmRecordingActionType.Pause -> service.pauseRecording()
                ZmRecordingActionType.Resume -> service.resumeRecording()
                ZmRecordingActionType.Stop -> service.stopRecording()
                else -> {}
            }
        }

        showMiniBottomBar()
    }

    /**
     * Routes conference command codes to their handlers, with several codes sharing a handler. Any
     * code not listed is ignored.
     */
    override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        Logger2.debug(TAG,
            "OnConfStatusChanged() called with: confInstInfo = $confInstInfo, cmd = $cmd, ret = $ret")

        when (cmd) {
            1 -> onLeaveComplete()
            2 -> processConfFail(ret)
            4, 95, 96 -> processRecordingStatusChanged()
            5 -> onAudioReady()
            8 -> onAutoStart()
            269, 270, 271 -> updateTopleftBar()
            else -> return
        }
    }

    /**
     * Marks the conference as failed and as ended, so a later leaveMeeting does not call
     * leaveComplete again.
     */
    private fun processConfFail(ret: Long) {
        Logger2.info(TAG, "processConfFail: ")
        _confFailed.value = true
        ZmPersonalMeetingMgr.getDependency()?.onConfFail(ret, true)
        _meetingEnded.value = true
    }

    /**
     * Stores the request in _confirmDlg. collectActivityEvents picks it up and passes it to
     * confirm, which clears it.
     */
    override fun OnUserConfirmStartArchive(confInstInfo: ConfInstInfo, title: String, description: String) {
        Logger2.debug(TAG,
            "OnUserConfirmStartArchive() called with: confInstInfo = $confInstInfo, title = $title, description = $description")
        uiScope.launch {
            _confirmDlg.value = ConfirmDialogState(title, description)
        }
    }

    fun confirmStartArchive(activity: FragmentActivity, title: String, description: String) {
        ZmPersonalMeetingMgr.getDependency()?.onUserConfirmStartArchive(activity, title, description)
    }

    /**
     * Only user commands 5 and 9 reapply the audio state to the front activity. userId and
     * isMyself are not checked.
     */
    override fun OnUserStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, userId: Long, userAction: Int, isMyself: Boolean) {
        if (cmd == 5 || cmd == 9) {
            applyAudioStateToFrontActivity()
        }
    }

    /**
     * Appends each message to msgList in order. A speaker header goes before a message when
     * isSameUser is false, and it is the editable kind when canEditSpeakerTag allows. Example: two
     * messages from different speakers in an empty list give header, message, header, message.
     * Without a dependency nothing is added.
     */
    private fun groupItems(items: List<ConfAppProtos.CCMessage>) {
        val session = ZmPersonalMeetingMgr.getDependency() ?: return

        Logger2.debug(TAG, "groupItems:  items.size = ${items.size}")

        var isSameUser = false

        items.forEachIndexed { index, ccMessage ->
            val hasItems = msgList.isNotEmpty()

            Logger2.debug(
                TAG,
                "groupItems: data.isNotEmpty() : $hasItems, data.size: ${msgList.size}"
            )

            if (index >= 1) {
                isSameUser = session.isSameUser(items[index - 1].id, ccMessage.id)
            }

            if (msgList.isNotEmpty()) {
                isSameUser = session.isSameUser(
                    msgList.last().msgId,
                    ccMessage.id
                )
            }

            Logger2.debug(TAG, "groupItems: isSameUser: $isSameUser")

            if (!isSameUser) {
                if (session.canEditSpeakerTag(ccMessage.id)) {
                    msgList.add(createDefaultSpeakerItemFromMsg(ccMessage))
                } else {
                    msgList.add(createTextItem(ccMessage))
                }
            }

            msgList.add(createMessageItem(ccMessage))
        }
    }

    /**
     * Rebuilds an editable header with the same time, speakerId and msgId, and with isRenamed set
     * back to false.
     */
    private fun updateDefaultSpeakerItem(old: TranscriptItem.EditableSpeaker): TranscriptItem.EditableSpeaker {
        return TranscriptItem.EditableSpeaker(
            old.time,
            ::onRenameClicked
        ).apply {
            speakerId = old.speakerId
            msgId = old.msgId
            isRenamed = false
        }
    }

    /**
     * Remembers pos for updateSpeakername and opens the contacts picker on the front activity with
     * the current name. With no dependency or no front activity, only the position is stored.
     */
    private fun onRenameClicked(pos: Int, msgId: String, name: String) {
        Logger2.debug(TAG, "onRenameClicked() called with: msgId = $msgId, name = $name")
        speakerItemPosition = pos
        val session = ZmPersonalMeetingMgr.getDependency()
        if (session != null) {
            val frontActivity = ZMActivity.getFrontActivity()
            if (frontActivity != null) {
                session.showContactsUI(frontActivity, true, name, 0)
            }
        }
    }

    /**
     * Does nothing until a header has been picked. speakerItemPosition is not reset afterwards, so
     * a second call renames the same item again.
     */
    fun updateSpeakername(name: String, jid: String) {
        if (speakerItemPosition >= 0) {
            val size = _msgList.value.toList().size
            val position = speakerItemPosition
            if (size > position) {
                val item = msgList[position]
                val hub = ConfServiceHub
                // nameType is 1 when no jid is given and 2 when one is.
                val nameType = if (jid.isEmpty()) 1 else 2
                hub.getApis().getCaptionApi().getSpeakerApi().renameSpeaker(
                    item.msgId, name, nameType, jid,
                    SpeakerRenameHelper.getSpeakerFlag(hub, 1, 65535)
                )
                item.isRenamed = true
                Logger2.debug(TAG, "updateSpeakername: msgId: ${item.msgId}, selectItem.isRenamed: ${item.isRenamed}")
            }
        }
    }

    /**
     * Alignment follows the dependency's text direction check. When there is no dependency the
     * check counts as false, so the text is right-aligned. Null content becomes a string through
     * safeString.
     */
    private fun createMessageItem(msg: ConfAppProtos.CCMessage): TranscriptItem.Message {
        val textDirectionLTR = ZmPersonalMeetingMgr.getDependency()?.isTextDirectionLFT(msg) ?: false

        return TranscriptItem.Message(
            StringUtils.safeString(msg.getContent()),
            TimeFormatUtils.formatTimeMin(msg.time * 1000),
            if (textDirectionLTR) TextAlign.Left else TextAlign.Right,
            if (textDirectionLTR) Alignment.Start else Alignment.End
        ).apply {
            speakerId = msg.speakerId
            msgId = msg.id
        }
    }

    /**
     * Both supertypes can supply this member, so the call names MeetingUIObserver explicitly and
     * just runs its implementation.
     */
    override fun OnClosedCaptionMessageUpdated(confInstInfo: ConfInstInfo, msgId: String, content: String, time: Long) {
        super<MeetingUIObserver>.OnClosedCaptionMessageUpdated(confInstInfo, msgId, content, time)
    }

    /**
     * The bytes are parsed as a CCMessage protobuf. A parse failure is logged and the message is
     * dropped, so a bad payload never reaches msgList.
     */
    override fun OnLTTTextMessageReceived(confInstInfo: ConfInstInfo, contentArray: ByteArray, type: Int) {
        try {
            val ccMsg = ConfAppProtos.CCMessage.parseFrom(contentArray)
            onLTTTextMessageReceived(confInstInfo.confInstType, TranscriptionMessage(type, ccMsg))
        } catch (e: Exception) {
            Logger2.debug(TAG, "OnLTTTextMessageReceived: $e")
        }
    }

    /**
     * message.type picks the action: new messages trigger a fresh page load. In multi-language
     * mode types 2 and 3 update and 4 deletes; otherwise 2 updates and 3 deletes.
     */
    private fun onLTTTextMessageReceived(confInstType: Int, message: TranscriptionMessage?) {
        if (message == null) return
        val ccMessage = message.message ?: return
        val session = ZmPersonalMeetingMgr.getDependency() ?: return
        val multiLanguage = session.isMultiLanguageTranscriptionEnabled()
        val type = message.type

        if ((if (multiLanguage) type == 1 else type == 1)) {
            loadNewItems()
            return
        }

        if ((if (multiLanguage) type == 2 || type == 3 else type == 2)) {
            // A header and its message share a msgId, and the header sits first. Searching from
            // the end therefore hits the message, say at index i+1 with its header at i, so an
            // update replaces the message and leaves the header alone.
            for (index in msgList.indices.reversed()) {
                val item = msgList[index]
                if (ccMessage.id == item.msgId) {
                    when (item) {
                        is TranscriptItem.EditableSpeaker -> {
                            msgList[index] = createDefaultSpeakerItemFromMsg(ccMessage)
                        }
                        is TranscriptItem.Speaker -> {
                            msgList[index] = createTextItem(ccMessage)
                        }
                        is TranscriptItem.Message -> {
                            msgList[index] = createMessageItem(ccMessage)
                            // The speaker name is looked up only to be logged; msgList is not
                            // changed by it.
                            ZmPersonalMeetingMgr.getDependency()?.let { svc ->
                                val speaker = svc.getNameByMsg(ccMessage.id, ccMessage.speakerId)
                                Logger2.debug(TAG, "onLTTTextMessageReceived: $speaker")
                            }
                        }
                        else -> {}
                    }
                    break
                }
            }
            // Publishes a new copy even when no item matched the id.
            reloadMessages()
            return
        }

        if ((if (multiLanguage) type == 4 else type == 3)) {
            for (index in msgList.indices.reversed()) {
                val item = msgList[index]
                if (ccMessage.id == item.msgId) {
                    // endPos is the offset passed to loadItems, so it drops by one alongside each
                    // removed message. A speaker header left with no message goes too; it leaves
                    // endPos as it is.
                    msgList.removeAt(index)
                    endPos--
                    val header = msgList.getOrNull(index - 1)
                    if (header != null && header !is TranscriptItem.Message && header.msgId == ccMessage.id &&
                        msgList.getOrNull(index) !is TranscriptItem.Message
                    ) {
                        msgList.removeAt(index - 1)
                    }
                    break
                }
            }
            reloadMessages()
            return
        }
    }

    /**
     * isRecordingInProgress is queried again just for the log, after the state has already been
     * stored.
     */
    private fun processRecordingStatusChanged() {
        Logger2.debug(TAG, "processRecordingStatusChanged: ")
        _recording.value = isRecordingInProgress()
        if (!hasRecorded) {
            hasRecorded = _recording.value
        }
        updateTopleftBar()
        Logger2.debug(
            TAG,
            "processRecordingStatusChanged: isRecordingInProgress() = ${isRecordingInProgress()}, isRecordingOn = ${getIsRecordingOn()}"
        )
    }

    private fun dismissLoading() {
        _loading.value = false
    }

    /**
     * Nothing happens without a front activity. Otherwise it unmutes and turns video off through
     * onAudioPermissionResult.
     */
    private fun applyAudioStateToFrontActivity() {
        val frontActivity = ZMActivity.getFrontActivity()
        if (frontActivity != null) {
            onAudioPermissionResult(frontActivity)
        }
    }

    /**
     * _pip is rebuilt only while the pill is on screen. While it is hidden, timer ticks and level
     * changes leave _pip as it was.
     */
    private fun setPersonTime() {
        if (floatWaveView.isShowing()) {
            _pip.value = createPipState()
        }
    }

    private fun showDefault() {
        _bottomBar.value = defaultBottomItem()
    }

    /**
     * A snapshot taken when it is called. Later changes reach _pip only through another call, via
     * setPersonTime.
     */
    private fun createPipState(): InPersonBottomBarState.Pip {
        return InPersonBottomBarState.Pip(
            getIsRecordingOn(),
            getTitleText(),
            _timer.value,
            _started.value,
            _waveBars.value,
            R.string.zm_accessibility_text_f2f_meeting_pip_801548,
            getLeftItem()
        )
    }

    /**
     * The mini bar carries only the pause/resume button. Tapping it calls onMiniBottomBarClicked,
     * which restores the full bar.
     */
    private fun showMiniBottomBar() {
        _bottomBar.value = InPersonBottomBarState.Mini(getLeftItem(), ::onMiniBottomBarClicked)
    }

    /**
     * Always returns an item: one string when the AI companion is on, and the off string when it
     * is off or there is no dependency.
     */
    private fun getAICItem(): ZmStatusBarItem {
        val sessionMgr = ZmPersonalMeetingMgr.getDependency()
        if (sessionMgr != null && sessionMgr.isAICON()) {
            return ZmStatusBarItem(
                R.drawable.zm_ic_status_aic_vector,
                R.string.zm_ai_companion_disclaimer_title_576027
            ) {}
        }
        Logger2.info(TAG, "getAICItem: AICOFF")
        return ZmStatusBarItem(
            R.drawable.zm_ic_status_aic_vector,
            R.string.zm_accessibility_text_aic_off_801548
        ) {}
    }

    /**
     * Without a dependency the bar keeps its current state. The recording bar's four buttons each
     * send their action and then collapse to the mini bar.
     */
    private fun showRecordingBottombBar() {
        val session = ZmPersonalMeetingMgr.getDependency() ?: return
        val recordingState = RecordingBarItem(
            session.isReccordingPaused(),
            session.isRecordingInProgress(),
            ::onStartRecordingClick,
            ::onPauseRecordingClick,
            ::onResumeRecordingClick,
            ::onStopRecordingClick
        )
        val bottomBarState = InPersonBottomBarState.Recording(recordingState)
        val recordingInProgress = session.isRecordingInProgress()

        Logger2.debug(
            TAG,
            "showRecordingBottombBar: item=$bottomBarState, isRecordingInProgress=$recordingInProgress"
        )
        _bottomBar.value = bottomBarState
    }

    /**
     * Cancels any earlier job so only one timer runs, and returns at once if paused. It waits a
     * full second, adds 1 to elapsedSeconds, and refreshes the pill every second. It stops at its
     * next check once _pause is set; togglePause starts it again. Example: 65 ticks leave _timer
     * at 65.
     */
    private fun startF2FTimer() {
        Logger2.info(TAG, "startF2FTimer: ")
        f2fTimerJob?.cancel()
        f2fTimerJob = pageScope.launch(Dispatchers.Default) {
            if (_pause.value) return@launch
            delay(1000L)
            while (true) {
                elapsedSeconds++
                _timer.value = elapsedSeconds
                setPersonTime()
                if (_pause.value) return@launch
                delay(1000L)
            }
        }
    }

    private fun getCaptionsService(): ICaptionsService? =
        ModuleServiceLoader.getService(ICaptionsService::class.java)

    /**
     * Copies each item into a fresh list, so the published value shares neither the mutable
     * ArrayList nor its items. Items of any other subtype are left out.
     */
    private fun reloadMessages() {
        val list = ArrayList<TranscriptItem>()
        for (item in msgList) {
            when (item) {
                is TranscriptItem.EditableSpeaker -> list.add(item.copy())
                is TranscriptItem.Speaker -> list.add(item.copy())
                is TranscriptItem.Message -> list.add(item.copy())
                else -> {}
            }
        }
        _msgList.value = list
    }

    /**
     * Rebuilds the status bar, loads new captions and resets the bottom bar to its default form,
     * in that order.
     */
    private fun refreshPageState() {
        updateTopleftBar()
        loadNewItems()
        _bottomBar.value = defaultBottomItem()
    }

    private fun hasOverlayPermission(): Boolean = OverlayPermissionChecker.canDrawOverlays(appCtx)

    /**
     * While paused the button shows resume, otherwise pause. Both call onPauseClicked, which
     * toggles the pause.
     */
    private fun getLeftItem(): ZmToolbarBtnItem {
        return if (_pause.value) {
            ZmToolbarBtnItem(
                R.drawable.zm_ic_resume_meeting_vector,
                R.string.zm_record_btn_resume,
                true,
                R.string.zm_record_btn_resume,
                ::onPauseClicked
            )
        } else {
            ZmToolbarBtnItem(
                R.drawable.zm_ic_pause_vector,
                R.string.zm_record_btn_pause,
                true,
                R.string.zm_record_btn_pause,
                ::onPauseClicked
            )
        }
    }

    /**
     * A null or empty topic, which includes any time before onAutoStart, falls back to the default
     * title resource.
     */
    private fun getTitleText(): String {
        val topic = getContentDone()
        val trimmed = topic.takeIf { !it.isNullOrEmpty() }

        return trimmed ?: context.getString(R.string.zm_personal_meeting_title_801548)
    }

    /**
     * Returns null until a recording has been seen, so there is no icon before the first
     * recording. The paused state is checked before in-progress, and anything else shows the
     * stopped icon.
     */
    private fun getRecordingItems(): ZmStatusBarItem? {
        if (!hasRecorded) return null
        val session = ZmPersonalMeetingMgr.getDependency() ?: return null
        return when {
            session.isReccordingPaused() -> ZmStatusBarItem(
                R.drawable.zm_ic_status_rec_paused_vector,
                R.string.zm_record_status_paused
            ) {}

            session.isRecordingInProgress() -> ZmStatusBarItem(
                R.drawable.zm_ic_status_recording_vector,
                R.string.zm_description_plist_status_recording
            ) {}

            else -> ZmStatusBarItem(
                R.drawable.zm_ic_status_rec_stopped_vector,
                R.string.zm_accessibility_record_stoped_23040
            ) {}
        }
    }

    private fun getIsPaused(): Boolean = _pause.value

    /**
     * takeIf gives null when the flag is false, and null becomes false, so the result is just the
     * flag's value.
     */
    private fun shouldAutoStartRecording(): Boolean {
        val result = ZMAppPropDataHelper.getInstance()
            .getBoolean("android.prop.key.meeting.is.f2f.automatic.recording.on")
            .takeIf { it.result }

        return result?.result ?: false
    }

    private fun isRecordingInProgress(): Boolean =
        ZmPersonalMeetingMgr.getDependency()?.isRecordingInProgress() ?: false

    private fun getIsRecordingOn(): Boolean =
        ZmPersonalMeetingMgr.getDependency()?.theMeetingisBeingRecording() ?: false

    /**
     * Loads from endPos using the current message count, then moves endPos to that count. Example:
     * endPos 10 and a count of 14 call loadItems(10, 14), and endPos becomes 14. If loadItems
     * returns null, endPos stays put and the same range is asked for next time.
     */
    private fun loadNewItems() {
        val session = ZmPersonalMeetingMgr.getDependency() ?: return
        val count = session.getCloseCaptionMessageCount()
        val paginated = ZmPersonalMeetingMgr.getDependency()?.loadItems(endPos, count)

        if (paginated != null) {
            groupItems(paginated)
            reloadMessages()
            endPos = count
        }

        Logger2.debug(
            TAG,
            "loadNewItems: count = $count, endPos = $endPos, data.size = ${msgList.size}"
        )
    }

    private fun onAudioReady() {
        ZmPersonalMeetingMgr.getDependency()?.onAudioReady()
    }

    private fun showRecordingFlow() {
        showRecordingBottombBar()
    }

    /**
     * Only raises the flag; the page reacts to it, and resetContentDone lowers it again.
     */
    private fun onDoneClicked() {
        Logger2.info(TAG, "onDoneClicked: ")
        _contentDone.value = true
    }

    /**
     * Sets _meetingEnded so leaveMeeting skips its own call to leaveComplete.
     */
    private fun onLeaveComplete() {
        Logger2.info(TAG, "onLeaveComplete: ")
        ZmPersonalMeetingMgr.getDependency()?.leaveComplete()
        _meetingEnded.value = true
    }

    private fun onMiniBottomBarClicked() {
        _bottomBar.value = defaultBottomItem()
    }

    private fun onPauseRecordingClick() {
        ZmPersonalMeetingMgr.getDependency()?.pauseRecording()
        showMiniBottomBar()
    }

    /**
     * A fallback: if onAutoStart has not cleared the loading state within 10 s, it is cleared
     * here.
     */
    private fun autoDismissLodingUI() {
        uiScope.launch(Dispatchers.Default) {
            delay(10_000L)
            _loading.value = false
        }
    }

    private fun onResumeRecordingClick() {
        ZmPersonalMeetingMgr.getDependency()?.resumeRecording()
        showMiniBottomBar()
    }

    /**
     * Recording starts only when a dependency exists and the automatic recording app property is
     * on.
     */
    private fun autoStartRecording() {
        val dependency = ZmPersonalMeetingMgr.getDependency()
        if (dependency != null && shouldAutoStartRecording()) {
            dependency.startRecording()
        }
    }

    private fun onStartRecordingClick() {
        ZmPersonalMeetingMgr.getDependency()?.startRecording()
        showMiniBottomBar()
    }

    private fun onStopRecordingClick() {
        ZmPersonalMeetingMgr.getDependency()?.stopRecording()
        showMiniBottomBar()
    }

    /**
     * Built fresh on each call, so the left button matches the current pause state. The Done
     * button calls onDoneClicked.
     */
    private fun defaultBottomItem(): InPersonBottomBarState.Default {
        return InPersonBottomBarState.Default(
            isRecordingInProgress(),
            getLeftItem(),
            ZmToolbarBtnItem(
                R.drawable.zm_ic_done_vector,
                R.string.zm_btn_done_43757,
                true,
                R.string.zm_btn_done_43757,
                ::onDoneClicked
            )
        )
    }

    /**
     * If the current conference is not an in-person meeting, observing stops and nothing else
     * happens.
     */
    private fun onAutoStart() {
        val hub = ConfServiceHub

        // Not an in-person meeting: stop listening
        if (!ConfUtils.getConfChecker(hub).isF2FMeeting(hub.getApis().getConfApi().getCurrentConfType())) {
            uninitialize()
            return
        }

        // Must come before getTitleText below; otherwise getContentDone returns null and the title
        // would stay the default.
        meetingStarted = true
        _loading.value = false

        // Start captions
        getCaptionsService()?.autoStartCaptions()

        ZmPersonalMeetingMgr.getDependency()?.apply {
            initAudio()
            enableSpeakerDiarization(true)
            autoStartSummary()
        }

        // Update UI states
        _started.value = true
        _topic.value = getTitleText()
        setPersonTime()
        autoStartRecording()
        refreshPageState()
        // The timer starts last, after the page state has been refreshed.
        startF2FTimer()
    }

    fun hideEndConfirm() {
        _endConfirmVisible.value = false
    }

    fun hideFloating() {
        _floatingVisible.value = false
    }

    /**
     * Closes the floating prompt and opens the end confirmation in its place.
     */
    fun onFloatingConfirmed() {
        _floatingVisible.value = false
        _endConfirmVisible.value = true
    }

    fun releaseFloatingPage() {
        ZmPersonalMeetingMgr.runOnScope(uiScope) {
            floatWaveView.release()
        }
    }

    fun endMeeting() {
        ZmPersonalMeetingMgr.getDependency()?.endMeeting()
    }

    fun showFloating() {
        _floatingVisible.value = true
    }

    /**
     * Unregisters from both the conference and caption observables. It is called from onAutoStart,
     * leaveMeeting and the finally block of collectMeetingEvents.
     */
    fun uninitialize() {
        Logger2.info(TAG, "uninitialize: ")
        val service = ConfServiceHub
        service.getObservers().getConfObservable().unobserve(this)
        service.getObservers().getCaptionObservable().unobserve(this)
    }

    fun getConfChecker() = ConfUtils.getConfChecker(ConfServiceHub)

    /**
     * Rebuilds the status icons, with the AI item always first and the recording item only after a
     * recording has been seen. It shows the bar and restarts a 5 s hide timer, cancelling any
     * earlier one. While spoken feedback is enabled the bar stays visible.
     */
    fun updateTopleftBar() {
        _statusBar.value = ArrayList<ZmStatusBarItem>().apply {
            getAICItem()?.let { add(it) }
            getRecordingItems()?.let { add(it) }
        }
        _topLeft.value = true
        topLeftHideJob?.cancel()
        topLeftHideJob = uiScope.launch {
            if (AccessibilityUtils.isSpokenFeedbackEnabled(context)) {
                Logger2.info(TAG, "updateTopleftBar: isSpokenFeedbackEnabled")
                return@launch
            }
            delay(5_000L)
            _topLeft.value = false
        }
    }

    /**
     * Returns null before onAutoStart; after that, the topic the conference holds for the current
     * instance.
     */
    fun getContentDone(): String? {
        if (!meetingStarted) return null

        val hub = ConfServiceHub
        val identity = ConfInstUtils.getCurrentConfInst(hub)

        return hub.getApis().getConfApi().getMeetingInfoApi().getMeetingTopic(identity)
    }

    fun resetContentDone() {
        _contentDone.value = false
    }

    /**
     * Registers for conference and caption callbacks; uninitialize undoes both.
     */
    fun initialize() {
        Logger2.info(TAG, "initialize: ")
        val service = ConfServiceHub
        service.getObservers().getConfObservable().observe(this)
        service.getObservers().getCaptionObservable().observe(this)
    }

    fun onShowMiniBottomBar() {
        showMiniBottomBar()
    }

    fun onFloatBarClicked() {
        Logger2.info(TAG, "onFloatBarClicked: ")
        ZmPersonalMeetingMgr.getDependency()?.backToConf(appCtx)
    }

    /**
     * Starts the 10 s loading fallback when the page is prepared.
     */
    override fun onPrepare() {
        super.onPrepare()
        autoDismissLodingUI()
        Logger2.info(TAG, "onPrepare: ")
    }

    /**
     * Toggles the pause, then rebuilds the bottom bar so the left button flips between pause and
     * resume, and refreshes the pill.
     */
    fun onPauseClicked() {
        Logger2.info(TAG, "onPauseClicked: ")
        togglePause()
        _bottomBar.value = defaultBottomItem()
        setPersonTime()
    }

    fun checkDismissFloatingPage() {
        Logger2.info(TAG, "checkDismissFloatingPage called")
        ZmPersonalMeetingMgr.runOnScope(uiScope) {
            if (floatWaveView.isShowing()) {
                floatWaveView.dismiss()
            }
        }
    }

    /**
     * Shown only if overlay drawing is allowed and the pill is not already up, so repeated calls
     * do not stack views. It sits at x 0 and 8/10 of the display height; a 2400 px display puts it
     * at 1920.
     */
    fun checkShowFloatingView() {
        Logger2.info(TAG, "checkShowFloatingPage called")
        ZmPersonalMeetingMgr.runOnScope(uiScope) {
            if (OverlayPermissionChecker.canDrawOverlays(context) && !floatWaveView.isShowing()) {
                setPersonTime()
                floatWaveView.show(0, ExternalLinkUtils.getDisplayHeight(context) * 8 / 10)
            }
        }
    }

    /**
     * Without a dependency nothing changes. Resuming restarts the timer. Pausing only sets _pause,
     * which ends the timer loop at its next check.
     */
    fun togglePause() {
        val session = ZmPersonalMeetingMgr.getDependency() ?: return
        if (_pause.value) {
            session.resume(hasRecorded)
            _pause.value = false
            startF2FTimer()
        } else {
            session.pause(hasRecorded)
            _pause.value = true
        }
    }

    /**
     * The Recording and Pip states have no toolbar buttons here, so they give an empty list.
     */
    private fun bottomButtonsOf(state: InPersonBottomBarState): List<ZmToolbarBtnItem> = when (state) {
        is InPersonBottomBarState.Default -> listOf(state.leftItem, state.rightItem)
        is InPersonBottomBarState.Mini -> listOf(state.leftItem)
        else -> emptyList()
    }

    /** The state of the floating recording pill. */
    fun getFloatingWaveUiState(): StateFlow<InPersonBottomBarState.Pip> = _pip

    fun getRecordingOnState(): StateFlow<Boolean> = _recording

    /** The pill keeps the position the user dragged it to; only the move is recorded. */
    fun onFloatingViewMoved() {
        Logger2.debug(TAG, "onFloatingViewMoved")
    }

    /**
     * Toggles the menu, so a second tap closes it.
     */
    fun onMore() {
        _showMoreMenu.value = !_showMoreMenu.value
    }

    fun dismissMoreMenu() {
        _showMoreMenu.value = false
    }

    /** The end item closes the menu and asks for confirmation before ending. */
    fun onEndMeetingClicked() {
        _showMoreMenu.value = false
        _endConfirmVisible.value = true
    }

    fun editTopic() {
        _showMoreMenu.value = false
        _showEditTopic.value = true
    }

    /**
     * Another name for editTopic.
     */
    fun editTitle() {
        editTopic()
    }

    fun dismissEditTopicDialog() {
        _showEditTopic.value = false
    }

    /**
     * Another name for dismissEditTopicDialog.
     */
    fun dismissEditTopic() {
        dismissEditTopicDialog()
    }

    /**
     * Passes the name on unchanged, with neither the trim nor the blank check that
     * renameMeetingTopic applies.
     */
    fun updateTopic(name: String) {
        setMeetingTopic(name)
    }

    /**
     * An empty (or blank) topic is refused and the dialog stays open; any other name is sent to
     * the meeting and the dialog closes.
     */
    fun renameMeetingTopic(name: String) {
        if (name.isBlank()) {
            Logger2.info(TAG, "renameMeetingTopic: empty topic ignored")
            return
        }
        // Leading and trailing spaces are trimmed before the topic is sent.
        setMeetingTopic(name.trim())
        dismissEditTopicDialog()
    }

    /**
     * Leaves the in-person meeting: ends it for everyone first when [endForAll] is set, takes the
     * floating pill down, stops listening and asks the page to close.
     */
    fun leaveMeeting(activity: Activity, endForAll: Boolean) {
        Logger2.info(TAG, "leaveMeeting: endForAll = $endForAll")
        if (endForAll) {
            endMeeting()
        }
        leaveMeeting()
        // leaveMeeting has just set the finish request, which collectActivityEvents may also act
        // on. Both places check isFinishing before calling finish.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Hides the end confirmation, takes down the pill, stops observing, ends the meeting locally
     * if needed and raises the finish request, in that order.
     */
    fun leaveMeeting() {
        _endConfirmVisible.value = false
        releaseFloatingPage()
        uninitialize()
        // A meeting already over has done its own teardown in onLeaveComplete.
        if (!_meetingEnded.value) {
            ZmPersonalMeetingMgr.getDependency()?.leaveComplete()
            _meetingEnded.value = true
        }
        _finishRequest.value = true
    }

    /**
     * A StateFlow: once true it stays true, and a collector that starts later receives true at
     * once.
     */
    fun finishRequests(): Flow<Boolean> = _finishRequest

    fun confirmDialogs(): Flow<ConfirmDialogState> = confirmDlgFlow

    /** Hands the confirmation to the conference and clears it so it is not shown twice. */
    fun confirm(activity: FragmentActivity, title: String?, message: String?) {
        // The dialog state is cleared before the check, so even an incomplete request is removed
        // and not shown again.
        _confirmDlg.value = ConfirmDialogState()
        if (title.isNullOrEmpty() || message.isNullOrEmpty()) {
            return
        }
        confirmStartArchive(activity, title, message)
    }

    /** The page leaves the screen: menus and the rename dialog belong to the screen and close. */
    fun onRemoveFromScreen() {
        _showMoreMenu.value = false
        _showEditTopic.value = false
    }

    /** Listens to the conference for as long as the caller's coroutine runs. */
    suspend fun collectMeetingEvents() {
        initialize()
        try {
            awaitCancellation()
        } finally {
            uninitialize()
        }
    }

    /** Shows confirmations and closes [activity] on a finish request, while the caller runs. */
    suspend fun collectActivityEvents(activity: FragmentActivity) {
        // Collecting a StateFlow never ends on its own, so this call returns only when the
        // caller's coroutine is cancelled, which also stops both collectors.
        coroutineScope {
            launch {
                // confirm resets the state to its default, whose empty title is filtered out by
                // the check below, so each request is acted on once.
                confirmDialogs().collect { state ->
                    if (!state.title.isNullOrEmpty() && !state.message.isNullOrEmpty()) {
                        confirm(activity, state.title, state.message)
                    }
                }
            }
            launch {
                finishRequests().collect { finish ->
                    if (finish && !activity.isFinishing) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
