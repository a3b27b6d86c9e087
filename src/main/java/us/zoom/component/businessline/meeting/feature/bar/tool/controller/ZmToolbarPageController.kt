/*
 * Builds and keeps the meeting toolbar's state for a Compose page as three ordered lists of items,
 * each with a tag, icon, label, enabled flag and click action, published through a StateFlow.
 * onPrepare starts observing conference status and builds the items, and onClear stops observing.
 * When the conference reports its ready event, every item is rebuilt from the current audio
 * connection, video and host role. Clicks toggle feature panels through the event bus, flip video
 * and rebuild only that item, or attach a menu to the clicked item until dismissMenu clears it.
 * End and leave requests first emit a close-page event on a shared flow, then call the leave
 * handler.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.EndMeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction.ReactionMenu
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.AudioController
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfigurationHandler
import us.zoom.proguard.EventBus
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingLeaveHandler
import us.zoom.proguard.MeetingRole
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.ReactionConfig
import us.zoom.proguard.SdkApi
import us.zoom.proguard.ToolbarPageEvent
import us.zoom.proguard.ToolbarMenu
import us.zoom.proguard.ToolbarState
import us.zoom.videomeetings.R

/**
 * appCtx is used both as the page context and as the context handed to ReactionConfig when the
 * reaction menu is built.
 */
class ZmToolbarPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    companion object {
        private const val TAG = "ZmToolbarPageController"

        /**
         * Item tags are the only key used to find, replace or remove items, so each tag must be
         * unique across all three lists; updateItem applies a change to every list that holds the
         * tag.
         */
        private const val BTN_JOIN_AUDIO = "btn_join_audio"
        private const val BTN_AUDIO = "btn_audio"
        private const val BTN_VIDEO = "btn_video"
        private const val BTN_PLIST = "btn_plist"
        private const val BTN_CHAT = "btn_chat"
        private const val BTN_REACTION = "btn_reaction"
        private const val BTN_SHARE = "btn_share"
        private const val BTN_MORE = "btn_more"
        private const val BTN_END = "btn_end"

        /**
         * Only this conference status code is handled; onConfStatusChangedCmd ignores every other
         * code.
         */
        private const val CONF_READY_EVENT = 8
    }

    // ---------------------- Toolbar state ----------------------
    private val mutableState = MutableStateFlow(ToolbarState())
    /**
     * Read-only view for the UI; the controller replaces the whole state value and never mutates
     * the lists in place.
     */
    val state: StateFlow<ToolbarState> = mutableState

    // 添加SharedFlow来发射Request事件
    private val requests = MutableSharedFlow<ToolbarPageEvent>()
    /**
     * With no replay and no extra buffer, an event emitted while nothing collects is lost, and
     * with collectors emit suspends until each one has taken it.
     */
    val requestEvents: SharedFlow<ToolbarPageEvent> = requests

    // ---------------------- Event listeners ----------------------

    private val confListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInst: ConfInstInfo, event: Int, errorCode: Long) {
            when (event) {
                CONF_READY_EVENT -> {
                    processConfReady()
                }
            }
        }
    }

    // ---------------------- Override Start ----------------------
    override val context: Context
        get() = appCtx

    override fun onPrepare() {
        super.onPrepare()
        // Registered before the first refreshItems call and removed with the same listener
        // instance in onClear, so the observer stays attached only between the two callbacks.
        sdk.events().confInstEvents().observe(confListener)

        // init items
        refreshItems()
    }

    override fun onClear() {
        super.onClear()
        sdk.events().confInstEvents().unobserve(confListener)
    }
    // ---------------------- Override End ----------------------

    // ---------------------- Public Methods ----------------------

    /**
     * Called when a toolbar menu is dismissed to clear its menu state.
     * @param toolbarMenu The menu that was dismissed
     */
    fun dismissMenu(toolbarMenu: ToolbarMenu) {
        // Works only if the menu's tag equals the tag of the item that holds it; the menus created
        // here are given BTN_REACTION or BTN_END.
        hideMenu(toolbarMenu.tag)
    }

    // ---------------------- Private Methods ----------------------


    private fun hideMenu(toolbarTag: String) {
        Logger2.logDebug(TAG, "hideMenu called, tag=$toolbarTag")
        // The search runs through the left, then center, then right items and takes the first
        // match. If no item has the tag, null is passed on, nothing matches in replaceInList, and
        // the lists stay unchanged.
        val currentState = state.value

        // Find the toolbar item by tag and update it to remove the menu
        val updateItem = (currentState.leftItems +
                currentState.centerItems + currentState.rightItems)
            .find { it.tag == toolbarTag }
            ?.copy(menu = null)

        // Update the state with the modified item
        updateItem(toolbarTag, updateItem)
    }

    private fun showMenu(toolbarTag: String, toolbarMenu: ToolbarMenu) {
        Logger2.logDebug(TAG, "showMenu called, tag=$toolbarTag")
        // For example, a reaction click finds the item tagged btn_reaction in the center list and
        // swaps in a copy that carries the new menu.
        val currentState = state.value

        // Find the toolbar item by tag and update it with the provided menu
        val updateItem = (currentState.leftItems +
                currentState.centerItems + currentState.rightItems)
            .find { it.tag == toolbarTag }
            ?.copy(menu = toolbarMenu)

        // Update the state with the modified item
        updateItem(toolbarTag, updateItem)
    }

    /**
     * Updates a toolbar item with the specified tag in all item lists.
     * Replaces the item if found, removes it if the item parameter is null.
     *
     * @param toolbarTag The tag of the toolbar item to update
     * @param item The new toolbar item, or null to remove the item
     */
    private fun updateItem(toolbarTag: String, item: ZmToolbarItem?) {
        val currentState = state.value

        val newLeftItems = replaceInList(toolbarTag, item, currentState.leftItems)
        val newCenterItems = replaceInList(toolbarTag, item, currentState.centerItems)
        val newRightItems = replaceInList(toolbarTag, item, currentState.rightItems)

        // A fresh state is built from the three rebuilt lists. StateFlow drops the assignment if
        // it equals the current value, so a no-op change causes no UI update.
        mutableState.value = ToolbarState(
            leftItems = newLeftItems,
            centerItems = newCenterItems,
            rightItems = newRightItems
        )
    }

    private fun replaceInList(
        toolbarTag: String,
        item: ZmToolbarItem?,
        list: List<ZmToolbarItem>
    ): List<ZmToolbarItem> {
        // Order is kept. A match is swapped for item, or dropped when item is null: for example,
        // left items [btn_join_audio, btn_video] with tag btn_video and null give
        // [btn_join_audio].
        return list.mapNotNull {
            if (toolbarTag == it.tag) item else it
        }
    }

    // ---------------------- Items Generate ----------------------

    private fun createAudioItem() : ZmToolbarItem? {
        // This check is the opposite of the one in createJoinAudioItem, so for a given connection
        // state only one of the two audio items is produced.
        if (!AudioController.isAudioConnected()) {
            return null
        }

        // The icon shows the current mic state, while the label names the action: mic on gives the
        // mic-on icon with a "mute" label.
        val audioStarted = AudioController.isMicOn()
        return ZmToolbarItem(
            tag = BTN_AUDIO,
            iconId = if (audioStarted) {
                R.drawable.icon_toolbar_mic_on
            } else {
                R.drawable.icon_toolbar_mic_off
            },
            nameId = if (audioStarted) {
                R.string.zm_btn_mute
            } else {
                R.string.zm_btn_unmute
            },
            enabled = true,
            onClick = { onClickAudioBtn() }
        )
    }

    private fun createVideoItem() : ZmToolbarItem? {
        // Same pattern as audio: video on gives the video-on icon with a "stop video" label.
        // Unlike audio, this item is always created.
        val videoStarted = ConfigurationHandler.isVideoOn()
        return ZmToolbarItem(
            tag = BTN_VIDEO,
            iconId = if (videoStarted) {
                R.drawable.icon_toolbar_video_on
            } else {
                R.drawable.icon_toolbar_video_off
            },
            nameId = if (videoStarted) {
                R.string.zm_btn_stop_video
            } else {
                R.string.zm_btn_start_video
            },
            enabled = true,
            onClick = { onClickVideoBtn() }
        )
    }

    private fun createPListItem() : ZmToolbarItem? {
        return ZmToolbarItem(
            tag = BTN_PLIST,
            iconId = R.drawable.icon_toolbar_plist,
            nameId = R.string.zm_btn_participants,
            enabled = true,
            onClick = { onClickPListBtn() }
        )
    }

    private fun createChatItem() : ZmToolbarItem? {
        return ZmToolbarItem(
            tag = BTN_CHAT,
            iconId = R.drawable.icon_toolbar_chat,
            nameId = R.string.zm_btn_chat_109011,
            enabled = true,
            onClick = { onClickChatBtn() }
        )
    }

    private fun createReactionItem() : ZmToolbarItem? {
        return ZmToolbarItem(
            tag = BTN_REACTION,
            iconId = R.drawable.icon_toolbar_reaction,
            nameId = R.string.zm_btn_reactions_324770,
            enabled = true,
            onClick = { onClickReactionBtn() }
        )
    }

    private fun createShareItem() : ZmToolbarItem? {
        return ZmToolbarItem(
            tag = BTN_SHARE,
            iconId = R.drawable.icon_toolbar_start_share,
            nameId = R.string.zm_btn_share,
            enabled = true,
            onClick = { onClickShareBtn() }
        )
    }

    private fun createMoreItem() : ZmToolbarItem? {
        return ZmToolbarItem(
            tag = BTN_MORE,
            iconId = R.drawable.icon_toolbar_more,
            nameId = R.string.zm_btn_more_no_dot,
            enabled = true,
            onClick = { onClickMoreBtn() }
        )
    }

    private fun createEndItem() : ZmToolbarItem? {
        // Hosts get the end label and everyone else the leave label, but the click opens the same
        // EndMeetingMenu in both cases.
        val meetingHost = MeetingRole.isHost()
        return ZmToolbarItem(
            tag = BTN_END,
            iconId = R.drawable.icon_toolbar_end,
            nameId = if (meetingHost) {
                R.string.zm_btn_end_meeting
            } else {
                R.string.zm_btn_leave_meeting
            },
            enabled = true,
            onClick = { onClickEndBtn() }
        )
    }

    private fun createJoinAudioItem() : ZmToolbarItem? {
        if (AudioController.isAudioConnected()) {
            return null
        }
        return ZmToolbarItem(
            tag = BTN_JOIN_AUDIO,
            iconId = R.drawable.icon_toolbar_join_audio,
            nameId = R.string.zm_btn_join_audio_98431,
            enabled = true,
            onClick = { onClickJoinAudioBtn() }
        )
    }

    /**
     * Rebuilds every item from scratch. The left list holds the join-audio or audio item, then
     * video; the center list holds participants then reactions; the right list holds end.
     */
    private fun refreshItems() {
        val leftItems = mutableListOf<ZmToolbarItem>()
        createJoinAudioItem()?.let {
            leftItems.add(it)
        }
        createAudioItem()?.let {
            leftItems.add(it)
        }
        createVideoItem()?.let {
            leftItems.add(it)
        }

        val centerItems = mutableListOf<ZmToolbarItem>()
        createPListItem()?.let {
            centerItems.add(it)
        }
        createReactionItem()?.let {
            centerItems.add(it)
        }

        val rightItems = mutableListOf<ZmToolbarItem>()
        createEndItem()?.let {
            rightItems.add(it)
        }

        // Replaces all three lists at once, so items are created without any menu being passed to
        // them.
        mutableState.value = ToolbarState(
            leftItems = leftItems,
            centerItems = centerItems,
            rightItems = rightItems
        )
    }


    // ---------------------- Listener Callback ----------------------

    private fun processConfReady() {
        Logger2.logInfo(TAG, "processConfReady called")
        // Rebuilding here makes audio, video and host-dependent labels match the conference once
        // it is ready.
        refreshItems()
    }

    fun onRequestEndMeeting() {
        Logger2.logInfo(TAG, "onRequestEndMeeting called")
        // ClosePage is emitted first, and because emit waits for collectors, endMeeting runs only
        // after they have received it. If activeScope is cancelled first, neither step runs.
        activeScope.launch {
            requests.emit(ToolbarPageEvent.ClosePage())
            MeetingLeaveHandler.endMeeting()
        }
    }

    fun onRequestLeaveMeeting() {
        Logger2.logInfo(TAG, "onRequestEndMeeting called")
        // Same ordering as onRequestEndMeeting, ending in leaveMeeting instead of endMeeting.
        activeScope.launch {
            requests.emit(ToolbarPageEvent.ClosePage())
            MeetingLeaveHandler.leaveMeeting()
        }
    }

    // ---------------------- UI Callback ----------------------
    private fun onClickJoinAudioBtn() {
        Logger2.logInfo(TAG, "onClickJoinAudioBtn called")
    }

    private fun onClickAudioBtn() {
        Logger2.logInfo(TAG, "onClickAudioBtn called")
    }

    private fun onClickVideoBtn() {
        Logger2.logInfo(TAG, "onClickVideoBtn called")
        // Flips video, then rebuilds only the item tagged btn_video: video on becomes off, with
        // the video-off icon and a "start video" label, and other items keep their state.
        ConfigurationHandler.setVideoOn(!ConfigurationHandler.isVideoOn())
        updateItem(BTN_VIDEO, createVideoItem())
    }

    private fun onClickPListBtn() {
        Logger2.logInfo(TAG, "onClickPListBtn called")
        // The panel's open or closed state is not tracked here; the TOGGLE action leaves that to
        // whoever receives the event.
        eventBus.emitFeatureDisplayEventInScope(clearScope, ZmFeatureDisplayEvent.Plist(ZmFeatureDisplayEvent.Action.TOGGLE))
    }

    private fun onClickChatBtn() {
        Logger2.logInfo(TAG, "onClickChatBtn called")
        eventBus.emitFeatureDisplayEventInScope(clearScope, ZmFeatureDisplayEvent.Chat(ZmFeatureDisplayEvent.Action.TOGGLE))
    }

    private fun onClickReactionBtn() {
        Logger2.logInfo(TAG, "onClickReactionBtn called")
        // Each click attaches a new ReactionMenu to the reaction item, and it stays in the state
        // until dismissMenu is called with it.
        showMenu(BTN_REACTION, ReactionMenu(this, ReactionConfig(sdk, appCtx), BTN_REACTION))
    }

    private fun onClickShareBtn() {
        Logger2.logInfo(TAG, "onClickShareBtn called")
    }

    private fun onClickMoreBtn() {
        Logger2.logInfo(TAG, "onClickMoreBtn called")
    }

    private fun onClickEndBtn() {
        Logger2.logInfo(TAG, "onClickEndBtn called")
        // Attaches a new EndMeetingMenu to the end item, tagged BTN_END so that dismissMenu can
        // find and clear it.
        showMenu(BTN_END, EndMeetingMenu(this, BTN_END))
    }
}
