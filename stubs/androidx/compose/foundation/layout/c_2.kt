// Stand-in for Compose foundation's padding modifiers under an obfuscated name (androidx.compose.foundation.layout.c_2): g all sides, j start/top/end/bottom, f padding values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun g(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
