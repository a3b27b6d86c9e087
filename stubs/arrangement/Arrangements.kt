// Stand-in for Compose foundation's Arrangement constants and (published-internal) columnMeasurePolicy under invented names (arrangement.*).
package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        z.u_2.a(verticalArrangement, horizontalAlignment, composer)
}
