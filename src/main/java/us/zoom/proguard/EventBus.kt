package us.zoom.proguard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent

/**
 * The meeting screen's event bus: custom (tap) events, dialog events and feature display events,
 * each on its own stream. collect* runs the block for every event in the scope; emit* sends one.
 */
interface EventBus {
    fun collectFeatureEvents(scope: CoroutineScope, block: suspend (ZmFeatureDisplayEvent) -> Unit): Job
    fun collectCustomEvents(scope: CoroutineScope, block: suspend (ClickPosition) -> Unit): Job
    fun collectDialogEvents(scope: CoroutineScope, block: suspend (ZmMeetingDialogEvent) -> Unit): Job
    fun emitCustomEventInScope(scope: CoroutineScope, event: ClickPosition): Job
    fun emitDialogEventInScope(scope: CoroutineScope, event: ZmMeetingDialogEvent): Job
    fun emitFeatureDisplayEventInScope(scope: CoroutineScope, event: ZmFeatureDisplayEvent): Job
    suspend fun emitCustomEvent(event: ClickPosition)
    suspend fun emitDialogEvent(event: ZmMeetingDialogEvent)
    suspend fun emitFeatureDisplayEvent(event: ZmFeatureDisplayEvent)
}
