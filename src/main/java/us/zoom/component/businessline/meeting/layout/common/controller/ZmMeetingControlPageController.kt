/*
 * Tracks whether the meeting control panel is visible and exposes it as ControlState. A Toggle
 * click event from the custom-event stream flips the visibility. An optional auto-hide coroutine
 * hides the panel after a fixed delay, and hiding by hand cancels it. The conf-instance listener
 * is registered in onPrepare and removed in onClear, so the two calls must come in that order.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.ClickPosition
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ControlState
import us.zoom.proguard.EventBus
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.SdkApi

class ZmMeetingControlPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context
) :
    ZmAbsComposePageController() {


    private val _state = MutableStateFlow(ControlState())
    val state: StateFlow<ControlState> = _state

    /**
     * Holds the pending auto-hide coroutine, and only one runs at a time because each new schedule
     * cancels the one before.
     */
    private var hideJob: Job? = null

    companion object {
        private const val TAG = "ZmMeetingControlPageController"
        /*** Auto hide delay (ms) */
        private const val HIDE_DELAY_MS = 5_000L
    }

    override val context: Context
        get() = appCtx

    override fun onPrepare() {
        super.onPrepare()
        // Registers the same listener instance that onClear unregisters.
        sdk.events().confInstEvents().observe(confInstListener)
        listenToCustomEvents()


    }
    private val confInstListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, eventId: Int, data: Long) {
            // Only event id 8 is forwarded, and every other id is ignored.
            when (eventId) {
                8 -> {
                    onConfInstChanged(confInstInfo)
                }
            }
        }

    }
    private fun onConfInstChanged(confInstInfo: ConfInstInfo) {
    }

    /**
     * Shows or hides the control panel; hiding cancels a pending auto-hide.
     */
    private fun setControlPanelVisible(visible: Boolean) {
        // Any other ControlState fields take their default values, because a new object replaces
        // the old one.
        _state.value = ControlState(isVisible = visible)

        if (!visible) {
            // Showing leaves a pending hide running, so the panel still hides when that delay
            // ends.
            hideJob?.cancel()
        }
    }

    /**
     * Cancel previous job and schedule a new auto-hide task after [HIDE_DELAY_MS].
     */
    private fun delayHideControlPanel() {
        hideJob?.cancel()
        // Runs on activeScope, and after 5000 ms it sets visibility to false unless it was
        // cancelled first.
        hideJob = activeScope.launch {
            delay(HIDE_DELAY_MS)
            _state.value = ControlState(isVisible = false)

        }
    }

    /** Listens to custom events and toggles the control panel. */
    private fun listenToCustomEvents() {
        // Collected on clearScope, and only ClickPosition.Toggle has any effect.
        eventBus.collectCustomEvents(clearScope) { event ->
            when (event) {
                is ClickPosition.Toggle -> {
                    toggleControlPanel()
                }
            }
        }
    }

    /** Toggles the control panel visibility. */
    private fun toggleControlPanel() {
        Logger2.e(TAG, "toggleControlPanel called")
        // Reads the current value: when the panel is visible this sets it hidden and cancels any
        // pending auto-hide.
        setControlPanelVisible(visible = !state.value.isVisible)
    }

    override fun onClear() {
        super.onClear()
        sdk.events().confInstEvents().unobserve(confInstListener)
    }
}
