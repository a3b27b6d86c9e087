// Stand-in for Compose foundation's Arrangement and (published-internal) columnMeasurePolicy under invented names (z.Arrangement: top, center; z.ColumnHelper).
package z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Re-exports Compose's Arrangement object with its Top and Center values; ColumnHelper passes its
 * three arguments to u_2.a.
 */
object Arrangement {
    @JvmField val INSTANCE: androidx.compose.foundation.layout.Arrangement = androidx.compose.foundation.layout.Arrangement
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val center: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.Center
}

object ColumnHelper {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
        composer: Composer
    ): MeasurePolicy = u_2.a(verticalArrangement, horizontalAlignment, composer)
}
