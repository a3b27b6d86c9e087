// Stand-in for Compose foundation's modifiers under an obfuscated name (androidx.compose.foundation.a_2): a background with a brush, b background with a packed colour, e clickable.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** A null [shape] is the default rectangle; the alpha stays at its default (1). */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, default: Int): Modifier = modifier.background(brush, shape ?: RectangleShape)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun e(modifier: Modifier, onClick: T7.a_2): Modifier = modifier.clickable { onClick.invoke() }
}
