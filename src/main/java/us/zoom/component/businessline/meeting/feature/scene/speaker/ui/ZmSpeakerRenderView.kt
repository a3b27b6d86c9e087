/*
 * A single-stream render view for one speaker. renderStream waits until the renderer is ready,
 * then configures the ZmVideoStreamRenderUnit, starts the stream and records its id. Lifecycle
 * ON_STOP stops rendering, and ON_START re-renders the recorded id if it is still valid. The
 * drawing unit is created with frame, audio, mask, padding and overlay extensions. It is placed in
 * a centered 16:9 area inset from the view edges.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmSingleRenderView
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.ZmVideoStreamRenderUnit
import us.zoom.proguard.AudioExtension
import us.zoom.proguard.FrameExtension
import us.zoom.proguard.MaskExtension
import us.zoom.proguard.OverlayConfig
import us.zoom.proguard.OverlayExtension
import us.zoom.proguard.OverlayListener
import us.zoom.proguard.PaddingExtension
import us.zoom.proguard.RenderArea
import us.zoom.proguard.StreamId

internal class ZmSpeakerRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZmSingleRenderView(context, attrs) {
    companion object {
        private const val TAG = "ZmSpeakerRenderView"
        private const val ASPECT_WIDTH = 16
        private const val ASPECT_HEIGHT = 9
        /**
         * Pixels removed from each side of the GL view area before the 16:9 fit.
         */
        private const val EDGE_INSET = 6
        private const val BACKGROUND_COLOR = -0xe4e4e5
        private const val ROUND_CORNER = 32

        /** The speaker's stream changed: view renders streamId. */
        fun onStreamChanged(view: ZmSpeakerRenderView, streamId: StreamId) {
            view.renderStream(streamId)
        }
    }

    /**
     * Set only inside renderStream's ready callback, and only when the rendering unit has the
     * expected type. resumeStream and the Compose update block both rely on it.
     */
    private var currentStreamId: StreamId? = null

    fun getCurrentStreamID(): StreamId? = currentStreamId

    fun renderStream(streamId: StreamId) {
        this.runWhenRendererReady {
            // If the unit is missing or of another type, nothing is configured and currentStreamId
            // keeps its old value.
            val unit = mRenderingUnit as? ZmVideoStreamRenderUnit ?: return@runWhenRendererReady
            currentStreamId = streamId
            unit.setBackgroundColor(BACKGROUND_COLOR)
            unit.setRoundCorner(ROUND_CORNER)
            unit.startStream(streamId)
        }
    }

    private fun stop() {
        stopRunning()
    }

    private fun resumeStream() {
        // Null or invalid ids are skipped, so ON_START with no prior stream does nothing.
        currentStreamId?.run {
            if (isValid()) {
                renderStream(this)
            }
        }
    }

    override fun createRenderUnitArea(glViewArea: RenderArea): RenderArea {
        val glWidth = glViewArea.width()
        val glHeight = glViewArea.height()
        return computeRenderArea(glWidth, glHeight)
    }

    // Largest 16:9 area inside the inset view bounds, centered.
    private fun computeRenderArea(glWidth: Int, glHeight: Int): RenderArea {
        // Example with a 1012x400 area: the inset size is 1000x388. 1000/16*9 gives 558, which is
        // over 388, so the width becomes 388/9*16 = 688 with height 388. Left is (1000-688)/2+6 =
        // 162 and top is 6. Integer division truncates before multiplying, so the sizes land on
        // whole 16:9 steps.
        val unitW = glWidth - EDGE_INSET * 2
        val unitH = glHeight - EDGE_INSET * 2
        var unitWidth: Int
        var unitHeight = unitW / ASPECT_WIDTH * ASPECT_HEIGHT
        if (unitHeight > unitH) {
            unitWidth = unitH / ASPECT_HEIGHT * ASPECT_WIDTH
            unitHeight = unitH
        } else {
            unitWidth = unitW
        }
        val unitLeft = (unitW - unitWidth) / 2 + EDGE_INSET
        val unitTop = (unitH - unitHeight) / 2 + EDGE_INSET
        return RenderArea(unitLeft, unitTop, unitWidth, unitHeight)
    }

    override fun onGetDrawingUnit(
        viewWidth: Int,
        viewHeight: Int,
        spanCount: Int
    ): ZmBaseRenderUnit {
        return ZmVideoStreamRenderUnit(
            true
        ).apply {
            // The overlay config turns on name, network, mute, active-speaker and connecting
            // indicators.
            id = "ActiveSpeaker"
            addExtension(FrameExtension())
            addExtension(AudioExtension())
            addExtension(MaskExtension())
            addExtension(PaddingExtension(2))
            addExtension(OverlayExtension(OverlayConfig(
                showName = true,
                showNetwork = true,
                showMuteStatus = true,
                showActiveSpeaker = true,
                showConnecting = true,
            ), OverlayListener()))
        }
    }

    override fun onGetKeyUnit(viewWidth: Int, viewHeight: Int, spanCount: Int): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP are handled, so the stream pauses while the owner is stopped
        // and restarts on return. All other events are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> {
                resumeStream()
            }
            Lifecycle.Event.ON_STOP -> {
                stopRunning()
            }
            else -> {}
        }
    }
}
