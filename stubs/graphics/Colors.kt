// Stand-in for Compose UI's Color(argb) (the packed value) under an invented name (graphics.Colors.fromArgb).
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic
    fun fromArgb(argb: Long): ULong = Color(argb).value
}
