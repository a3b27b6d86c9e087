/*
 * Keeps a stack of dialogs built from dialog events on the event bus and publishes the topmost one
 * as AlertState after each change. Dialogs are matched by runtime class, so the stack holds at
 * most one dialog of each class. SHOW adds a dialog only if none of its class is present, DISMISS
 * removes the stored one, UPDATE refreshes it, and a no-arg event empties the stack. onPrepare
 * must run before any event is collected, and leave requests go out as one-shot AlertEvents.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.business.dialog.JoinMeetingFailedDialog
import us.zoom.component.businessline.meeting.business.dialog.RequestNamePwdDialog
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.AlertEvent
import us.zoom.proguard.AlertState
import us.zoom.proguard.ComposableContent
import us.zoom.proguard.EventBus
import us.zoom.proguard.MeetingLeaveHandler
import us.zoom.proguard.SdkApi

/**
 * Compose page controller that keeps a stack of alert dialogs driven by dialog events
 * and publishes the topmost one.
 */
class ZmMeetingAlertPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context
): ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmMeetingAlertPageController"
    }

    /**
     * Replaced whole by publishState and carries dialogs.lastOrNull(), which is null once the
     * stack is empty.
     */
    private val _state = MutableStateFlow(AlertState())
    val state: StateFlow<AlertState> = _state

    /**
     * Created with no replay or buffer, so emit waits for current collectors and an event is lost
     * when nobody is collecting.
     */
    private val _events = MutableSharedFlow<AlertEvent>()
    val events: SharedFlow<AlertEvent> = _events

    //Stack based
    private val dialogs: MutableList<ComposableContent> = mutableListOf()

    override val context: Context
        get() = appCtx

    override fun onPrepare() {
        super.onPrepare()
        listenToDialogEvents()

    }

    /**
     * Removes by instance equality, unlike the DISMISS action, which matches by class, and
     * republishes even when nothing was removed.
     */
    fun dismissDialog(dialog : ComposableContent){
        dialogs.remove(dialog)
        publishState()
    }

    private fun applyDialogAction(
        dialog: ComposableContent,
        action: ZmMeetingDialogEvent.Action,
    ) {
        // A fresh instance is built for every event, so matching is by class: a second SHOW of
        // RequestNamePwdDialog with another param is ignored and the first keeps its param.
        val key = dialog::class
        val found = findDialog(key)
        when (action) {
            ZmMeetingDialogEvent.Action.SHOW -> {
                if (found == null) {
                    dialogs.add(dialog)
                    publishState()
                }
            }
            ZmMeetingDialogEvent.Action.DISMISS -> {
                if (found != null) {
                    dialogs.remove(found)
                    publishState()
                }
            }
            ZmMeetingDialogEvent.Action.UPDATE -> {
                // Refreshes the stored instance and drops the newly built one, and state is not
                // republished.
                found?.update()
            }
        }
    }

    private fun findDialog(key: KClass<*>): ComposableContent? {
        return dialogs.firstOrNull { it::class == key }
    }

    private fun publishState() {
        // The newest dialog is shown: with stack [A, B], B is visible, and dismissing B shows A
        // again.
        _state.value = AlertState(dialogs = dialogs.lastOrNull())
    }

    private fun clearDialogs() {
        dialogs.clear()
        publishState()
    }

    private fun listenToDialogEvents() {
        // Collection is bound to clearScope, and each dialog gets this controller so it can call
        // dismissDialog.
        eventBus.collectDialogEvents(clearScope) { event ->
            when (event) {
                is ZmMeetingDialogEvent.DialogNoArgEvent -> {
                    // Any no-arg dialog event drops every stacked dialog at once.
                    clearDialogs()
                }
                is ZmMeetingDialogEvent.DialogActionOtherParamEvent -> {
                    applyDialogAction(RequestNamePwdDialog(this,event.param), event.action)
                }
                is ZmMeetingDialogEvent.DialogActionParamEvent -> {
                    applyDialogAction(JoinMeetingFailedDialog(this,event.param), event.action)
                }
            }

        }
    }

    fun onRequestLeaveMeeting(){
        // The leave call runs first, and the event is emitted afterwards on activeScope.
        MeetingLeaveHandler.leaveMeeting()
        activeScope.launch {
            _events.emit(AlertEvent.LeaveRequested())
        }

    }
}
