// Stand-in for Compose foundation's border(width, color, shape) with a packed colour, filed under an obfuscated name (androidx.core.view.e0_2.i).
package androidx.core.view

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e0_2 {
    @JvmStatic
    fun i(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
}
