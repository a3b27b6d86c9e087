/*
 * Click handler whose type, fixed at construction, picks the action. Type 0 toggles audio and type
 * 1 toggles video according to the controller's current status, type 2 hides the floating window,
 * and any other value only writes a trace log.
 */
package app.floating

import android.view.View

import app.pip.PipController
import us.zoom.proguard.Logger2

private const val TAG = "PipController"

class PipClickListener(floatingWindow: PipFloatingWindow, val type: Int) : View.OnClickListener {

    val floatingWindow: PipFloatingWindow

    init {
        this.floatingWindow = floatingWindow
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val controller: PipController = this.floatingWindow.controller
                Logger2.trace(TAG, "clickAudioBtn() called")
                // onButtonClicked runs before the status is read, and that read decides the
                // direction: if audio is on, it is muted; otherwise it is unmuted.
                controller.onButtonClicked()
                Logger2.trace(TAG, "switchAudioStatus() called")
                if (controller.status.isAudioOn()) {
                    controller.actions.muteAudio()
                    return
                }

                controller.actions.unmuteAudio()
                return
            }

            1 -> {
                val controller: PipController = this.floatingWindow.controller
                Logger2.trace(TAG, "clickVideoBtn() called")
                controller.onButtonClicked()
                Logger2.trace(TAG, "switchVideoStatus() called")
                if (controller.status.isVideoOn()) {
                    controller.actions.stopVideo()
                    return
                }

                controller.actions.startVideo()
                return
            }

            2 -> {
                val window = this.floatingWindow
                // Hiding goes through hideWindow, so a click while the window is not showing does
                // nothing.
                window.hideWindow()
                return
            }

            else -> {
                Logger2.trace(TAG, "clickLeaveBtn() called")
                return
            }
        }
    }
}
