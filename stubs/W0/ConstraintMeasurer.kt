// Stand-in for ConstraintLayout-compose's (published-internal) Measurer under an invented name (W0.ConstraintMeasurer): made without a density, it builds the measurer with the density of the first measure pass (see s8.ComposeHelpers).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurer : t_2 {
    private var measurer: Measurer? = null

    /** Measures [measurables] under [constraintSet] and lays them out. */
    fun measure(
        scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints, constraintSet: ConstraintSet, optimizationLevel: Int
    ): MeasureResult {
        val measurer = measurer ?: Measurer(scope).also { measurer = it }
        val size = measurer.performMeasure(constraints, scope.layoutDirection, constraintSet, measurables, optimizationLevel)
        return scope.layout(size.width, size.height) { MeasurerLayouts.place(measurer, this, measurables) }
    }

    override fun getDesignInfo(startX: Int, startY: Int, args: String): String =
        measurer?.getDesignInfo(startX, startY, args) ?: ""
}
