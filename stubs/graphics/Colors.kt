// Stand-in for Compose UI's Color (ColorBox, the boxed value) and Color(argb) (Colors.fromArgb, the packed value) under invented names (graphics.*).
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorBox = Color

object Colors {
    @JvmStatic
    fun fromArgb(argb: Long): ULong = Color(argb).value
}
