/*
 * Renders an in-person meeting screen in Compose: a transcript list, a top bar with the topic and
 * status items, a bottom bar that switches between full, mini and recording forms, an overflow
 * menu, a loading dialog and a rename-topic dialog. The UI state it shows is read from StateFlows
 * on the controller with collectAsState, and user actions are forwarded back to the controller.
 * When the meeting-ended flow turns true, the page leaves the meeting. onAddToScreen starts
 * controller work bound to the host activity, and onRemoveFromScreen cancels the stored
 * activity-events job and notifies the controller. Permission and activity results go to the
 * controller first.
 */
package us.zoom.meeting.inperson.page

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.meeting.inperson.ui.ZmComposeableAlertDialog
import us.zoom.meeting.inperson.ui.DefaultBottomBar as ZmDefaultBottomControlbarElementUI
import us.zoom.meeting.inperson.ui.ZmMiniBottomBar
import us.zoom.meeting.inperson.ui.RecordingControlBar as ZmRecordingControlElemetUI
import us.zoom.meeting.inperson.ui.TopBar as ZmTopBarElementUI
import us.zoom.proguard.RecordingControlItem
import us.zoom.prism.compose.theme.ThemeFlavor as PrismThemeMode
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.menu.ZMPrismMenu
import us.zoom.proguard.Logger
import us.zoom.proguard.TranscriptItem as MeetingMessage
import us.zoom.proguard.PageHost
import us.zoom.proguard.ThemeColors
import us.zoom.proguard.ZmBottomBarItem
import us.zoom.videomeetings.R

/**
 * Most controller calls here need the host's attached activity; when host.attachedActivity is
 * null, back, leave, activity results and the loading dialog are skipped without any error.
 */
class ZmPersonalMeetingPage(
    val controller: ZmPersonalMeetingPageController,
    internal val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmPersonalMeetingPage"

        internal fun nameOf(state: MutableState<String>): String = state.value

        internal fun setNameOf(state: MutableState<String>, name: String) {
            state.value = name
        }
    }

    /**
     * Set in onAddToScreen and cancelled and cleared in onRemoveFromScreen, so adding the page
     * again starts a fresh collection; it stays null when the host activity is not a
     * FragmentActivity.
     */
    private var activityEventsJob: Job? = null

    internal fun pageController(): ZmPersonalMeetingPageController = controller

    /** The controller also presents the topic editor. */
    internal val presenter: ZmPersonalMeetingPageController get() = controller

    /** Back goes to the floating pill; the meeting keeps running. */
    internal fun onBack() {
        // With no attached activity, back does nothing.
        host.attachedActivity?.let {
            controller.onBackPressed(it)
        }
    }

    /** A tap on the transcript closes the more menu. */
    internal fun onContentClicked() {
        controller.dismissMoreMenu()
    }

    /** Dragging the full bar down collapses it to the mini bar. */
    internal fun onDefaultBottomBarDrag() {
        controller.onShowMiniBottomBar()
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Reading messages here means MainPage recomposes, and logs, each time the controller
        // emits a new list.
        val messages by controller.messagesFlow.collectAsState()
        Logger.d(TAG, "MainPage: controller = $controller, messages.size = ${messages.size}")
        // Both are remembered at this level so they survive recomposition and can be shared with
        // the auto-scroll in CustomerScaffold.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        ZMPrismTheme(PrismThemeMode.Standard) {
            showLoadingUI()
            showEditMeetingTopicDlg()
            CustomerScaffold(messages, listState, coroutineScope)
            val isMeetingEnded by controller.isMeetingEndedFlow.collectAsState()
            // Keyed on the flag, so the effect runs on first composition and on each change, and
            // leaves only while it is true; recomposing with an unchanged true value does not
            // leave a second time.
            LaunchedEffect(isMeetingEnded) {
                if (isMeetingEnded) {
                    leaveMeeting()
                }
            }
            val showMoreMenu by controller.showMoreMenuFlow.collectAsState()
            // Anchors the more menu to the top end of the screen, 16dp in from the side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .wrapContentSize(Alignment.TopEnd)
                    .padding(horizontal = 16.dp, vertical = 50.dp)
            ) {
                // Visibility follows showMoreMenuFlow, so the controller decides when the menu
                // opens (onMore) and closes (dismissMoreMenu from onContentClicked).
                ZMPrismMenu(
                    Modifier.wrapContentSize(Alignment.TopEnd),
                    showMoreMenu,
                    { onEndMeetingClicked() }
                ) {
                    EditTitleMenuContent(this@ZmPersonalMeetingPage)(this)
                    TextButton(onClick = { endMeeting() }) {
                        Text(text = stringResource(R.string.zm_btn_end_meeting))
                    }
                }
            }
            // The State object is kept rather than its value, so the effect gets a live reference;
            // because the key is the value, the effect reruns and calls show() on every flip, both
            // to true and back to false.
            val showEndMeetingDialog = controller.endConfirmVisibleFlow.collectAsState()
            LaunchedEffect(showEndMeetingDialog.value) {
                EndMeetingDialogEffect(this@ZmPersonalMeetingPage, showEndMeetingDialog).show()
            }
            // Active only while MainPage is in composition; it takes the system back press and
            // routes it to onBack.
            BackHandler { onBack() }
        }
    }

    @Composable
    private fun CustomerScaffold(
        messages: List<MeetingMessage>,
        listState: LazyListState,
        coroutineScope: CoroutineScope
    ) {
        // The Scaffold is transparent, so the theme background painted by this Box is what shows
        // behind the bars and list.
        Box(modifier = Modifier.fillMaxSize().background(ThemeColors.current.background)) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { TopBar() },
                bottomBar = { BottomBtns() },
                containerColor = Color.Transparent
            ) { paddingValues ->
                LazyColumn(
                    modifier = Modifier.padding(paddingValues),
                    state = listState
                ) {
                    // Each message is shown as its toString() text.
                    items(messages) { message ->
                        Text(text = message.toString())
                    }
                }
                // Keep the latest message in view
                LaunchedEffect(messages.size) {
                    // Keyed on the count, so only added or removed messages trigger a scroll; the
                    // empty case is skipped because size - 1 would be -1. With 5 messages the list
                    // scrolls to index 4.
                    if (messages.isNotEmpty()) {
                        // Launched in the remembered page scope rather than the effect's own, so
                        // the animation is not cancelled when a new count restarts the effect.
                        coroutineScope.launch { listState.animateScrollToItem(messages.size - 1) }
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        val statusItems by controller.statusItemsFlow.collectAsState()
        Logger.d(TAG, "topBar: statusItem $statusItems")
        val showStatusItems by controller.showStatusItemsFlow.collectAsState()
        val topic by controller.meetingTopicFlow.collectAsState()
        Logger.d(TAG, "TopBar: topic = $topic")
        // Status items are passed as null when hidden; the title bar's first callback leaves the
        // meeting and the second opens the more menu.
        ZmTopBarElementUI(
            Modifier,
            ZmTitleBarItem(topic, { leaveMeeting() }, { onMore() }),
            if (showStatusItems) statusItems else null
        )
    }

    @Composable
    private fun BottomBtns() {
        val bottomBarItem by controller.bottomBarItemFlow.collectAsState()
        // Explicit casts are needed because a delegated property cannot be smart-cast; EmptyItem
        // and any other type render no bottom bar.
        when (bottomBarItem) {
            is ZmBottomBarItem.DefaultItem -> DefaultBottomUI(bottomBarItem as ZmBottomBarItem.DefaultItem)
            is ZmBottomBarItem.MiniItem -> ShowMiniBottomUI(bottomBarItem as ZmBottomBarItem.MiniItem)
            is ZmBottomBarItem.RecordingItem -> ShowRecordingBottomUI(bottomBarItem as ZmBottomBarItem.RecordingItem)
            is ZmBottomBarItem.EmptyItem -> {}
            else -> {}
        }
    }

    @Composable
    private fun DefaultBottomUI(item: ZmBottomBarItem.DefaultItem) {
        val meetingDuration by controller.meetingDurationFlow.collectAsState()
        val waveBars by controller.waveBarsFlow.collectAsState()
        val isBottomBarEnabled by controller.bottomBarEnabledFlow.collectAsState()
        // The drag callback collapses the bar to the mini form through onDefaultBottomBarDrag.
        ZmDefaultBottomControlbarElementUI(
            item.state.items,
            meetingDuration,
            item.state.isRecording,
            waveBars,
            isBottomBarEnabled,
            { onDefaultBottomBarDrag() }
        )
    }

    @Composable
    private fun ShowMiniBottomUI(it: ZmBottomBarItem.MiniItem) {
        val meetingDuration by controller.meetingDurationFlow.collectAsState()
        val bottomButtons by controller.bottomButtonsFlow.collectAsState()
        val isBottomBarEnabled by controller.bottomBarEnabledFlow.collectAsState()
        ZmMiniBottomBar(it, meetingDuration, bottomButtons, isBottomBarEnabled)
    }

    @Composable
    private fun ShowRecordingBottomUI(it: ZmBottomBarItem.RecordingItem) {
        ZmRecordingControlElemetUI(Modifier.padding(vertical = 8.dp), RecordingControlItem.of(it.state))
    }

    @Composable
    private fun showLoadingUI() {
        val showLoading by controller.loadingFlow.collectAsState()
        // onDismissRequest is empty, so back presses and outside taps cannot close the spinner;
        // only loadingFlow turning false or the activity detaching removes it.
        if (host.attachedActivity != null && showLoading) {
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
    }

    @Composable
    private fun showEditMeetingTopicDlg() {
        if (controller.showEditTopicDialogFlow.collectAsState().value) {
            val topic = controller.currentTopic
            // A null or empty topic leaves the dialog hidden even while the show flag is true.
            if (topic.isNullOrEmpty()) {
                return
            }
            // Seeded from the topic on first composition; later topic changes do not reset the
            // edited text. Because it is remembered inside this branch, closing the dialog drops
            // the state and reopening seeds it again.
            val nameState = remember { mutableStateOf(topic) }
            var name by nameState
            val keyboardController = LocalSoftwareKeyboardController.current
            val title = stringResource(R.string.zm_f2f_rename_meeting_dialog_title_801548)
            ZmComposeableAlertDialog(
                {
                    Text(text = title)
                },
                {
                    // The topic field: the name as its label, a clear icon, and Done hides the keyboard.
                    TopicTextFieldContent(title, nameState, keyboardController)(currentComposer, 0)
                },
                {
                    TextButton(
                        onClick = { controller.dismissEditTopicDialog() },
                        colors = ButtonDefaults.textButtonColors(contentColor = ThemeColors.current.accentText)
                    ) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                {
                    TextButton(
                        onClick = { controller.renameMeetingTopic(name) },
                        colors = ButtonDefaults.textButtonColors(contentColor = ThemeColors.current.accentText)
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                {}
            )
        }
    }

    private fun leaveMeeting() {
        // Does nothing when no activity is attached.
        host.attachedActivity?.let {
            controller.leaveMeeting(it, false)
        }
    }

    private fun endMeeting() {
        controller.endMeeting()
    }

    private fun onEndMeetingClicked() {
        controller.onEndMeetingClicked()
    }

    internal fun onMore() {
        Logger.i(TAG, "onMore: ")
        controller.onMore()
    }

    override fun onAddToScreen() {
        super.onAddToScreen()
        // Controller setup is deferred through runWhenStarted and needs the attached activity to
        // be a FragmentActivity.
        runWhenStarted {
            (host.attachedActivity as? FragmentActivity)?.let {
                controller.onAddToScreen(it)
            }
        }
        host.attachedActivity?.let { activity ->
            activity.lifecycleScope.launch {
                // The activity is read again inside the coroutine, so if the page was detached
                // before it started, nothing is collected.
                host.attachedActivity?.let { attachedActivity ->
                    attachedActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        controller.collectMeetingEvents()
                    }
                }
            }
        }
        // This collection runs in the activity's lifecycleScope until the page is removed or
        // that activity is destroyed.
        (host.attachedActivity as? FragmentActivity)?.let { activity ->
            activityEventsJob = activity.lifecycleScope.launch {
                controller.collectActivityEvents(activity)
            }
        }
    }

    override fun onRemoveFromScreen() {
        super.onRemoveFromScreen()
        // The job is cancelled even without an attached activity, but the controller is told only
        // when one is attached.
        activityEventsJob?.cancel()
        activityEventsJob = null
        if (host.attachedActivity != null) {
            controller.onRemoveFromScreen()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The controller returns true when it handled the result; otherwise the base page handles
        // it.
        if (!controller.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards only when an activity is attached.
        host.attachedActivity?.let {
            controller.onActivityResult(it, requestCode, data)
        }
    }
}
