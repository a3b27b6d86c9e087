package us.zoom.proguard

import us.zoom.common.render.units.ZmBaseRenderUnit

/** A part added to a render unit (frame, audio, mask, overlay, ...); runs while its unit runs. */
abstract class RenderExtension {
    var hostUnit: ZmBaseRenderUnit? = null
        private set
    var isRunning = false
        private set

    open fun onAttach(unit: ZmBaseRenderUnit) {
        hostUnit = unit
    }

    open fun start() {
        isRunning = true
    }

    open fun stop() {
        isRunning = false
    }
}
