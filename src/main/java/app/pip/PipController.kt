package app.pip

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import us.zoom.proguard.Logger2

private const val TAG = "PipController"

/**
 * Model of the floating PiP window: own audio/video state as flows, a leave event, and the actions
 * the window's buttons run.
 */
class PipController(audioOn: Boolean, videoOn: Boolean) {
    private val audioFlow = MutableStateFlow(audioOn)
    private val videoFlow = MutableStateFlow(videoOn)
    private val leaveFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val audioState: StateFlow<Boolean> = audioFlow
    val videoState: StateFlow<Boolean> = videoFlow
    val leaveEvent: SharedFlow<Unit> = leaveFlow

    /** Time of the last button click (uptime ms), 0 before any click. */
    var lastClickTime: Long = 0L
        private set

    val status = Status()
    val actions = Actions()

    fun onButtonClicked() {
        lastClickTime = android.os.SystemClock.uptimeMillis()
        Logger2.trace(TAG, "onButtonClicked() called")
    }

    /** Asks the window to close, e.g. when the meeting ends. */
    fun leave() {
        leaveFlow.tryEmit(Unit)
    }

    inner class Status {
        fun isAudioOn(): Boolean = audioFlow.value
        fun isVideoOn(): Boolean = videoFlow.value
    }

    inner class Actions {
        fun muteAudio() {
            audioFlow.value = false
        }

        fun unmuteAudio() {
            audioFlow.value = true
        }

        fun startVideo() {
            videoFlow.value = true
        }

        fun stopVideo() {
            videoFlow.value = false
        }
    }
}
