// Stand-in for Compose UI's Brush.horizontalGradient(colors), filed under an obfuscated name (androidx.emoji2.text.c_2.o).
package androidx.emoji2.text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object c_2 {
    @JvmStatic
    fun o(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
