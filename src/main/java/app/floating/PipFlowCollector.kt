package app.floating

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies flow values to the window: 0 audio state, 1 video state, 2 leave (hides the window).
 */
class PipFlowCollector(val owner: PipFloatingWindow, val type: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (type) {
            0 -> owner.showAudioState(value as Boolean)
            1 -> owner.showVideoState(value as Boolean)
            else -> owner.hideWindow()
        }
    }
}
