// Stand-in for Compose foundation's size modifiers under an obfuscated name (androidx.compose.foundation.layout.d_2): c fillMaxSize (field) / fillMaxWidth(fraction), d height, o wrapContentHeight.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
