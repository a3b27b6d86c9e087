/*
 * Collects the controller's videoState flow into a PipFlowCollector created with 1, suspending
 * while the flow is collected.
 */
package app.floating

import kotlinx.coroutines.CoroutineScope

class PipVideoFlowCollector(val owner: PipFloatingWindow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videoState = this.owner.controller.videoState
        videoState.collect(PipFlowCollector(this.owner, 1))
    }
}
