/*
 * Carries click positions, dialog events and feature display events on three separate shared
 * flows, so a collector of one kind never sees the others. Subscribers attach through the collect
 * methods, which run a block for each event in a coroutine of the given scope and return its Job.
 * Emitters either suspend directly or emit from a new coroutine in a scope of their choosing.
 */
package us.zoom.component.businessline.meeting.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import us.zoom.proguard.ClickPosition
import us.zoom.proguard.EventBus

/**
 * This class provides separate flows for custom events, dialog display events,
 * and feature display events. The bus ensures
 * independent event management for custom events, dialog events, and feature events.
 */
class ZmMeetingEventBus : EventBus {
    companion object {
        private const val TAG = "ZmMeetingEventBus"
    }

    /**
     * These flows keep no replay and no buffer, so an event emitted while no collector is active
     * is lost, and emit suspends until every active collector has taken it.
     */
    private val customEvents = MutableSharedFlow<ClickPosition>()
    private val dialogEvents = MutableSharedFlow<ZmMeetingDialogEvent>()
    private val featureEvents = MutableSharedFlow<ZmFeatureDisplayEvent>()

    override fun collectFeatureEvents(
        scope: CoroutineScope,
        block: suspend (ZmFeatureDisplayEvent) -> Unit,
    ): Job {
        // Each call adds another independent subscriber, which lasts until the returned Job or the
        // scope is cancelled.
        return featureEvents.onEach(block).launchIn(scope)
    }

    override fun collectCustomEvents(
        scope: CoroutineScope,
        block: suspend (ClickPosition) -> Unit,
    ): Job {
        return customEvents.onEach(block).launchIn(scope)
    }

    override fun collectDialogEvents(
        scope: CoroutineScope,
        block: suspend (ZmMeetingDialogEvent) -> Unit,
    ): Job {
        return dialogEvents.onEach(block).launchIn(scope)
    }

    /**
     * Emits from a new coroutine, so a caller that cannot suspend does not wait on slow
     * collectors.
     */
    override fun emitCustomEventInScope(scope: CoroutineScope, event: ClickPosition): Job {
        return scope.launch {
            customEvents.emit(event)
        }
    }

    override fun emitDialogEventInScope(
        scope: CoroutineScope,
        event: ZmMeetingDialogEvent,
    ): Job {
        return scope.launch {
            dialogEvents.emit(event)
        }
    }

    override fun emitFeatureDisplayEventInScope(
        scope: CoroutineScope,
        event: ZmFeatureDisplayEvent,
    ): Job {
        return scope.launch {
            featureEvents.emit(event)
        }
    }

    /**
     * Suspends until all current collectors accept the event.
     */
    override suspend fun emitCustomEvent(event: ClickPosition) {
        customEvents.emit(event)
    }

    override suspend fun emitDialogEvent(event: ZmMeetingDialogEvent) {
        dialogEvents.emit(event)
    }

    override suspend fun emitFeatureDisplayEvent(event: ZmFeatureDisplayEvent) {
        featureEvents.emit(event)
    }
}
