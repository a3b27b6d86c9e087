// Stand-in for material3's indeterminate CircularProgressIndicator with its default-argument mask under an obfuscated name (N.l2_2.b).
package N

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import Y.withComposer

object l2_2 {
    /** Bit i of [default] set means argument i (0 modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap) is left at its default. */
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        withComposer(composer) {
            CircularProgressIndicator(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                color = if (given(1)) Color(color.toULong()) else MaterialTheme.colorScheme.primary,
                strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
                trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                strokeCap = if (given(4)) capOf(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
    }

    private fun capOf(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
