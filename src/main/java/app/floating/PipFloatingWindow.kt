/*
 * Builds an overlay window holding a row of three buttons for audio, video and hiding, tied to a
 * PipController. All three buttons use PipClickListener, told apart by index 0, 1 or 2. Labels
 * start from the controller's current status values, and three coroutines are launched in the
 * window's lifecycleScope at construction.
 */
package app.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.pip.PipController
import kotlinx.coroutines.launch

/**
 * Floating PiP window with mute, video and hide buttons; button labels follow the controller's flows
 * while the window is started, and a leave event hides it.
 */
class PipFloatingWindow(context: Context, val controller: PipController) : AbsFloatingWindow(context) {
    private val audioButton = Button(context)
    private val videoButton = Button(context)

    val floatingWindowLifecycle: Lifecycle
        get() = lifecycle

    init {
        // windowManager and windowParams are inherited properties, assigned here before any
        // coroutine starts.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE keeps key input with the app behind, while touches on the buttons
        // still arrive.
        windowParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }

        val hideButton = Button(context)
        hideButton.text = "Hide"
        audioButton.setOnClickListener(PipClickListener(this, 0))
        videoButton.setOnClickListener(PipClickListener(this, 1))
        hideButton.setOnClickListener(PipClickListener(this, 2))
        // Sets the labels from the current values so they are right before any flow emits.
        showAudioState(controller.status.isAudioOn())
        showVideoState(controller.status.isVideoOn())
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.addView(audioButton)
        row.addView(videoButton)
        row.addView(hideButton)
        addView(row)

        // The coroutines run in the window's own lifecycleScope, so they end when that lifecycle
        // is destroyed.
        lifecycleScope.launch(block = FloatingLifecycleStarter(this))
        lifecycleScope.launch(block = FloatingVideoLifecycleStarter(this))
        lifecycleScope.launch(block = PipLeaveFlowCollector(this))
    }

    fun showAudioState(audioOn: Boolean) {
        audioButton.text = if (audioOn) "Mute" else "Unmute"
    }

    fun showVideoState(videoOn: Boolean) {
        videoButton.text = if (videoOn) "Stop Video" else "Start Video"
    }
}
