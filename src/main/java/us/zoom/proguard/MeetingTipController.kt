/*
 * Exposes the meeting page's floating tip as a state flow. onPrepare registers a conference
 * listener on the shared observer list and picks the starting tip from the lifecycle state. The
 * listener clears the tip on the ready event, and onClear removes the listener, so the two calls
 * must be paired.
 */
package us.zoom.proguard

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.videomeetings.R

/**
 * Controller of the meeting's floating tip: "Connecting" until the conference is ready (event 8),
 * no tip afterwards.
 */
class MeetingTipController(
    private val lifecycleMgr: MeetingLifecycleApi,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    /** The tip to show; no tip when [messageId] is null. */
    data class TipState(@StringRes val messageId: Int? = null)

    private companion object {
        const val CONF_READY_EVENT = 8
    }

    private val mutableTipState = MutableStateFlow(TipState())
    val tipState: StateFlow<TipState> = mutableTipState

    override val context: Context
        get() = appCtx

    private val confListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            // Any other event leaves the current tip unchanged.
            if (cmd == CONF_READY_EVENT) {
                mutableTipState.value = TipState()
            }
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        AppContext2.callbacks().meetingObservers().observe(confListener)
        // Relies on the enum order: every state declared before Ready counts as still connecting,
        // while Ready and later states show no tip.
        mutableTipState.value = if (lifecycleMgr.getState().ordinal < IZmMeetingState.Ready.ordinal) {
            TipState(R.string.zm_msg_connecting)
        } else {
            TipState()
        }
    }

    override fun onClear() {
        super.onClear()
        AppContext2.callbacks().meetingObservers().unobserve(confListener)
    }
}
