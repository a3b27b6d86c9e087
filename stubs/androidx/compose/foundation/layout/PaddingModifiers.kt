// Stand-in for Compose foundation's padding(start, top, end, bottom) with its default-argument mask, filed under an invented name (androidx.compose.foundation.layout.PaddingModifiers): bit i+1 of the mask leaves side i at 0.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier {
        fun side(index: Int, value: Float) = if (default and (1 shl (index + 1)) != 0) 0.dp else value.dp
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }
}
