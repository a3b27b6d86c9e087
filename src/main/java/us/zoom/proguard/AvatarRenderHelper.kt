package us.zoom.proguard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

object AvatarRenderHelper {
    /** The avatar picture at [path], or null when there is none or it cannot be read. */
    fun loadAvatar(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        return BitmapFactory.decodeFile(path)
    }

    /**
     * Where an image of imageWidth x imageHeight is drawn in a unit of areaWidth x areaHeight: scaled
     * to fit a centered square of half the unit's shorter side, keeping its aspect ratio.
     */
    fun computeAvatarRect(areaWidth: Int, areaHeight: Int, imageWidth: Int, imageHeight: Int): Rect {
        val side = minOf(areaWidth, areaHeight) / 2
        if (side <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return Rect(areaWidth / 2, areaHeight / 2, areaWidth / 2, areaHeight / 2)
        }
        val w: Int
        val h: Int
        if (imageWidth >= imageHeight) {
            w = side
            h = (side.toLong() * imageHeight / imageWidth).toInt()
        } else {
            h = side
            w = (side.toLong() * imageWidth / imageHeight).toInt()
        }
        val left = (areaWidth - w) / 2
        val top = (areaHeight - h) / 2
        return Rect(left, top, left + w, top + h)
    }
}
