// Stand-in for Compose foundation's RoundedCornerShape(dp) under an obfuscated name (G.e_2.b).
package G

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic
    fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
