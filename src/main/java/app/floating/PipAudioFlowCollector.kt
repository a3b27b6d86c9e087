/*
 * Collects the controller's audioState flow into a PipFlowCollector created with 0, suspending
 * while the flow is collected.
 */
package app.floating

import kotlinx.coroutines.CoroutineScope

class PipAudioFlowCollector(val owner: PipFloatingWindow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val audioState = this.owner.controller.audioState
        audioState.collect(PipFlowCollector(this.owner, 0))
    }
}
