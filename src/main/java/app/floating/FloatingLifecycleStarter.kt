/*
 * Suspend block that runs a PipAudioFlowCollector while floatingWindowLifecycle is at least
 * STARTED, restarting it on each return to STARTED and returning once that lifecycle is destroyed.
 */
package app.floating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

class FloatingLifecycleStarter(val owner: PipFloatingWindow) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle: Lifecycle = owner.floatingWindowLifecycle
        val floatingWindow: PipFloatingWindow = this.owner
        val collector = PipAudioFlowCollector(floatingWindow)
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
    }
}
