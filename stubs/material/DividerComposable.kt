// Stand-in for Compose material's Divider with the composer passed by hand under an invented name (material.DividerComposable.divider).
package material

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object DividerComposable {
    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { Divider(modifier = modifier, color = color, thickness = thickness.dp) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
