package us.zoom.proguard

import android.graphics.Bitmap
import android.graphics.Rect
import us.zoom.common.render.units.ZmBaseRenderUnit

/** Draws render units: creates each unit's renderer handle and applies the unit's settings to it. */
abstract class RenderSession {
    /** Creates the unit's renderer for its current area; 0 when it could not be created. */
    abstract fun createRenderer(unit: ZmBaseRenderUnit): Long
    abstract fun updateRenderer(unit: ZmBaseRenderUnit): Boolean
    abstract fun destroyRenderer(unit: ZmBaseRenderUnit): Boolean
    abstract fun clearRenderer(unit: ZmBaseRenderUnit)
    abstract fun setRendererBackgroudColor(unit: ZmBaseRenderUnit, color: Int)
    abstract fun setAspectMode(unit: ZmBaseRenderUnit, aspectMode: Int): Boolean
    abstract fun setRemoveRendererBackground(unit: ZmBaseRenderUnit, remove: Boolean): Boolean
    /** Draws [bitmap] at [dst] as image [index]; returns the image handle, 0 when not added. */
    abstract fun addImage(unit: ZmBaseRenderUnit, bitmap: Bitmap, dst: Rect, index: Int): Long
    abstract fun moveImage(unit: ZmBaseRenderUnit, index: Int, dst: Rect): Boolean
    abstract fun removeImage(unit: ZmBaseRenderUnit, index: Int): Boolean
    abstract fun setVideoMask(unit: ZmBaseRenderUnit, maskType: Int, transparency: Int): Boolean
    abstract fun clearVideoMask(unit: ZmBaseRenderUnit): Boolean
}
