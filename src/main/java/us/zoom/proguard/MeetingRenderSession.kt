/*
 * Hands the base render session's per-unit calls to the meeting's video renderer, always together
 * with the current conference instance. Each unit's renderer is known by its renderInfo handle,
 * and 0 means it has none: then calls return false or 0, or do nothing. createRenderer only
 * returns a new handle and does not store it; switchConfInst stores it on the unit. confInstInfo
 * starts at the default instance and, with its private setter, only switchConfInst moves it, so a
 * switch must come before later calls that are meant for the new instance.
 */
package us.zoom.proguard

import android.graphics.Bitmap
import android.graphics.Rect
import us.zoom.common.render.units.ZmBaseRenderUnit

/** A render session drawing through the meeting's video renderer inside one conference instance. */
class MeetingRenderSession(private val renderer: VideoRenderer) : RenderSession() {
    var confInstInfo: ConfInstInfo = ContextHelper.getDefaultConfInstInfo(AppContext2)
        private set

    override fun createRenderer(unit: ZmBaseRenderUnit): Long {
        // A unit with no area gets no renderer, and 0 is returned as the handle for none.
        val area = unit.renderUnitArea ?: return 0L
        return renderer.createRendererInfo(
            confInstInfo, unit.isKeyUnit, false, area.left, area.top, area.width, area.height,
            unit.viewWidth, unit.viewHeight, unit.envAspectMode, unit.remoteHRes
        )
    }

    override fun updateRenderer(unit: ZmBaseRenderUnit): Boolean {
        val area = unit.renderUnitArea ?: return false
        if (unit.renderInfo == 0L) return false
        return renderer.updateRendererInfo(
            confInstInfo, unit.renderInfo, area.left, area.top, area.width, area.height,
            unit.viewWidth, unit.viewHeight, unit.remoteHRes
        )
    }

    override fun destroyRenderer(unit: ZmBaseRenderUnit): Boolean {
        if (unit.renderInfo == 0L) return false
        return renderer.destroyRendererInfo(confInstInfo, unit.renderInfo)
    }

    override fun clearRenderer(unit: ZmBaseRenderUnit) {
        if (unit.renderInfo != 0L) renderer.clearRenderer(confInstInfo, unit.renderInfo)
    }

    override fun setRendererBackgroudColor(unit: ZmBaseRenderUnit, color: Int) {
        if (unit.renderInfo != 0L) renderer.setRendererBackgroundColor(confInstInfo, unit.renderInfo, color)
    }

    override fun setAspectMode(unit: ZmBaseRenderUnit, aspectMode: Int): Boolean =
        unit.renderInfo != 0L && renderer.setAspectMode(confInstInfo, unit.renderInfo, aspectMode)

    override fun setRemoveRendererBackground(unit: ZmBaseRenderUnit, remove: Boolean): Boolean =
        unit.renderInfo != 0L && renderer.setRemoveRendererBackground(confInstInfo, unit.renderInfo, remove)

    override fun addImage(unit: ZmBaseRenderUnit, bitmap: Bitmap, dst: Rect, index: Int): Long {
        if (unit.renderInfo == 0L) return 0L
        // Needs one int per pixel: a 100 x 50 bitmap fills 5000 ints, read row by row with a
        // stride equal to the width.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The source is the whole bitmap, from (0, 0) to its width and height, and dst places it
        // in the unit. The returned value is passed straight on.
        return renderer.addPic(
            confInstInfo, unit.renderInfo, index, pixels, 0, 0, bitmap.width, bitmap.height,
            dst.left, dst.top, dst.width(), dst.height(), unit.aspectMode, true
        )
    }

    override fun moveImage(unit: ZmBaseRenderUnit, index: Int, dst: Rect): Boolean =
        unit.renderInfo != 0L &&
            renderer.movePic(confInstInfo, unit.renderInfo, index, dst.left, dst.top, dst.width(), dst.height())

    override fun removeImage(unit: ZmBaseRenderUnit, index: Int): Boolean =
        unit.renderInfo != 0L && renderer.removePic(confInstInfo, unit.renderInfo, index, 0)

    override fun setVideoMask(unit: ZmBaseRenderUnit, maskType: Int, transparency: Int): Boolean =
        unit.renderInfo != 0L && renderer.setVideoMask(confInstInfo, unit.renderInfo, maskType, transparency)

    override fun clearVideoMask(unit: ZmBaseRenderUnit): Boolean =
        unit.renderInfo != 0L && renderer.clearVideoMask(confInstInfo, unit.renderInfo)

    /**
     * Moves the unit's renderer to [newConfInst]: the renderer of the old instance is destroyed and a
     * new one created in the new instance. When that fails the unit gets a renderer in the old
     * instance again and false is returned.
     */
    fun switchConfInst(unit: ZmBaseRenderUnit, newConfInst: ConfInstInfo): Boolean {
        val oldConfInst = confInstInfo
        // The old handle is tied to the old instance, so it is destroyed while confInstInfo still
        // names that instance.
        destroyRenderer(unit)
        confInstInfo = newConfInst
        val handle = createRenderer(unit)
        // A handle other than 0 means the new instance accepted the renderer.
        if (handle != 0L) {
            unit.renderInfo = handle
            return true
        }
        // The old instance is restored before the renderer is created again. If that fails as
        // well, renderInfo ends as 0.
        confInstInfo = oldConfInst
        unit.renderInfo = createRenderer(unit)
        return false
    }
}
