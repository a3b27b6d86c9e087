/*
 * Collects the controller's leaveEvent flow into a PipFlowCollector created with 2, suspending
 * while the flow is collected.
 */
package app.floating

import kotlinx.coroutines.CoroutineScope

class PipLeaveFlowCollector(val owner: PipFloatingWindow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val leaveEvent = this.owner.controller.leaveEvent
        leaveEvent.collect(PipFlowCollector(this.owner, 2))
    }
}
