/*
 * Drives a meeting top bar: it builds a ZmTopbarState holding a title, an optional encryption icon
 * and left and right button items, publishes it through state, and sends one-off events such as
 * closing the page through events. onPrepare registers a conference listener and builds the first
 * state, status callbacks with code 8 rebuild it, and onClear removes the listener. Clicks either
 * emit an event or attach a menu to an item. dismissMenu later clears that menu, and both steps
 * rewrite the matching item in the current state by its tag.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.controller

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.component.businessline.meeting.feature.bar.top.menu.LayoutModeMenu
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.EventBus
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.SdkApi
import us.zoom.proguard.StatusQuerier
import us.zoom.proguard.ToolbarMenu
import us.zoom.proguard.ZmTopbarEvent
import us.zoom.proguard.ZmTopbarState
import us.zoom.videomeetings.R

class ZmTopbarPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val statusQuerier: StatusQuerier,
    @SuppressLint("StaticFieldLeak") private val appCtx: Context,
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmTopbarPageController"

        /**
         * Tags are the only key that showItemMenu, dismissItemMenu and replaceItemInList use to
         * find an item, so each item built in updateTopbarState needs a distinct tag.
         */
        private const val BTN_SOUND_OUTPUT = "btn_sound_output"
        private const val BTN_SWITCH_CAMERA = "btn_switch_camera"
        private const val BTN_LAYOUT_MODE = "btn_layout_mode"
        private const val BTN_BACK = "btn_back"
    }

    override val context: Context
        get() = appCtx

    private val appNameResId: Int
        get() = R.string.zm_app_name

    /**
     * Holds a default ZmTopbarState until onPrepare builds the real one. Every change assigns a
     * whole new value instead of mutating lists in place.
     */
    private val mutableState = MutableStateFlow(ZmTopbarState())

    /**
     * Created with no replay or extra buffer, so emit suspends until current collectors receive
     * the event, and an event emitted while nobody collects is lost.
     */
    private val mutableEvent = MutableSharedFlow<ZmTopbarEvent>()
    val events: SharedFlow<ZmTopbarEvent> = mutableEvent

    private val confListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, status: Int, arg: Long) {
            // Only status 8 is acted on. It rebuilds the entire state, and because the new items
            // are created without a menu argument, a menu that is showing is replaced as well.
            when (status) {
                8 -> {
                    processConfReady()
                }

                else -> {}
            }
        }
    }

    val state: StateFlow<ZmTopbarState> = mutableState

    fun dismissMenu(menu: ToolbarMenu) {
        dismissItemMenu(menu.tag)
    }

    /**
     * Looks through right items before left ones and copies the first item with the tag, with its
     * menu set to null. If no item matches, null is passed on and nothing is added.
     */
    private fun dismissItemMenu(tag: String) {
        Logger2.logFormat(TAG, "onDismissTopbarItemMenu called, tag=$tag")
        val value = mutableState.value
        replaceItemState(
            tag = tag,
            item = (value.rightItems + value.leftItems).firstOrNull { tag == it.tag }?.copy(menu = null),
        )
    }

    private fun showItemMenu(tag: String, menu: ToolbarMenu) {
        Logger2.logFormat(TAG, "onShowTopbarItemMenu called, tag=$tag")
        // Same lookup as dismissItemMenu, but it stores the given menu on the copied item.
        val value = mutableState.value
        replaceItemState(
            tag = tag,
            item = (value.rightItems + value.leftItems).firstOrNull { tag == it.tag }?.copy(menu = menu),
        )
    }

    /**
     * Runs the replacement on both lists, so the item is swapped wherever it sits. Passing null
     * removes every item with that tag from both sides.
     */
    private fun replaceItemState(tag: String, item: ZmTopbarItem?) {
        val oldVal = mutableState.value
        mutableState.value = oldVal.copy(
            leftItems = replaceItemInList(tag, item, oldVal.leftItems),
            rightItems = replaceItemInList(tag, item, oldVal.rightItems),
        )
    }

    private fun replaceItemInList(
        tag: String,
        item: ZmTopbarItem?,
        list: List<ZmTopbarItem>,
    ): List<ZmTopbarItem> {
        // Keeps the original order. For example, replacing btn_layout_mode in [sound, camera,
        // layout] gives [sound, camera, newItem]. With a null item the result is [sound, camera].
        val result = mutableListOf<ZmTopbarItem>()
        list.forEach {
            if (tag == it.tag) {
                if (item != null) {
                    result.add(item)
                }
            } else {
                result.add(it)
            }
        }
        return result
    }

    // region actions

    private fun onClickBackBtn() {
        Logger2.log(TAG, "onClickBack called")
        // emit is a suspending call, so it has to run inside activeScope.
        activeScope.launch {
            mutableEvent.emit(ZmTopbarEvent.ClosePage())
        }
    }

    /**
     * Each click builds a new LayoutModeMenu bound to clearScope and the same tag, and it replaces
     * any menu already stored on the layout item.
     */
    private fun onClickLayoutModeBtn() {
        Logger2.log(TAG, "onClickLayoutModeBtn called")
        // Show switch layout menu
        showItemMenu(
            tag = BTN_LAYOUT_MODE,
            menu = LayoutModeMenu(this, statusQuerier, eventBus, clearScope, BTN_LAYOUT_MODE),
        )
    }

    private fun onClickSoundOuptutBtn() {
        Logger2.log(TAG, "onClickSoundOuptutBtn called")
    }

    private fun onClickSwitchCameraBtn() {
        Logger2.log(TAG, "onClickSwitchCameraBtn called")
    }

    // endregion

    // region meeting events

    private fun processConfReady() {
        Logger2.log(TAG, "processConfReady called")
        // Update the meeting encryption label
        updateTopbarState()
    }

    // endregion

    // region update topbar state

    private fun updateTopbarState() {
        // Builds the state from scratch instead of patching it. The order of the add calls sets
        // the display order: back on the left, then sound output, switch camera and layout mode on
        // the right. Any factory that returned null would simply leave its item out.
        val leftItems = mutableListOf<ZmTopbarItem>()

        createBackItem()?.let {
            leftItems.add(it)
        }

        val rightItems = mutableListOf<ZmTopbarItem>()

        createSoundOutputItem()?.let {
            rightItems.add(it)
        }
        createSwitchCameraItem()?.let {
            rightItems.add(it)
        }
        createLayoutModeItem()?.let {
            rightItems.add(it)
        }

        // The title is always the app name resource, and encryptIcon is null when
        // getEncryptionIcon finds no match.
        mutableState.value = ZmTopbarState(
            title = appNameResId,
            encryptIcon = getEncryptionIcon(),
            leftItems = leftItems,
            rightItems = rightItems,
        )
    }

    private fun createSwitchCameraItem(): ZmTopbarItem? {
        return ZmTopbarItem(
            tag = BTN_SWITCH_CAMERA,
            onClick = ::onClickSwitchCameraBtn,
            vectorIconId = R.drawable.icon_topbar_switch_camera,
            enabled = true,
        )
    }

    private fun createSoundOutputItem(): ZmTopbarItem? {
        return ZmTopbarItem(
            tag = BTN_SOUND_OUTPUT,
            onClick = ::onClickSoundOuptutBtn,
            vectorIconId = R.drawable.icon_topbar_sound_speaker,
            enabled = true,
        )
    }

    private fun createLayoutModeItem(): ZmTopbarItem? {
        return ZmTopbarItem(
            tag = BTN_LAYOUT_MODE,
            onClick = ::onClickLayoutModeBtn,
            vectorIconId = R.drawable.icon_topbar_layout_gallery,
            enabled = true,
        )
    }

    @DrawableRes
    private fun getEncryptionIcon(): Int? {
        // Asks the SDK each time the state is rebuilt. The E2E check wins over the reported
        // algorithm: algorithm 2 without E2E gives the gcm drawable, algorithm 2 with E2E gives
        // the e2e drawable, and any value other than 1 or 2 without E2E gives null.
        val contextApi = sdk.apis().confApi().getConfContextApi()
        val instInfo = sdk.apis().confApi().currentInstInfo()
        val encryptionType = contextApi.getConfEncryptionAlg(instInfo)
        // E2E takes precedence over the reported encryption type
        if (contextApi.isE2EEncMeeting(instInfo)) {
            return R.drawable.icon_topbar_encryption_e2e
        }
        return when (encryptionType) {
            1 -> {
                R.drawable.icon_topbar_encryption_ecb
            }

            2 -> {
                R.drawable.icon_topbar_encryption_gcm
            }

            else -> null
        }
    }

    private fun createBackItem(): ZmTopbarItem? {
        return ZmTopbarItem(
            tag = BTN_BACK,
            onClick = ::onClickBackBtn,
            vectorIconId = R.drawable.icon_topbar_back,
            enabled = true,
        )
    }

    // endregion

    // region page controller ext override

    fun onClickMeetingTitle() {
        Logger2.log(TAG, "onClickMeetingTitle called")
    }

    override fun onClear() {
        super.onClear()
        // Unregisters the same listener object that onPrepare registered, so status callbacks stop
        // reaching this controller after it is cleared.
        sdk.events().confInstEvents().unobserve(confListener)
    }

    override fun onPrepare() {
        super.onPrepare()
        /**
         * Register zoom meeting listener for receiving zoom meeting callbacks. This is used to
         * receive
         * callbacks about zoom meeting status.
         */
        sdk.events().confInstEvents().observe(confListener)
        // Refresh UI
        updateTopbarState()
    }

    // endregion

}
