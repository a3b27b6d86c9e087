// Stand-in for ConstraintLayout-compose's Dimension and reference/anchor types under invented names (constraints.*).
package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import material.SizeValue

typealias ConstraintReference = ConstrainedLayoutReference

typealias HorizontalAnchor = ConstraintLayoutBaseScope.HorizontalAnchor

enum class DimensionMode { FILL_TO_CONSTRAINTS, WRAP_CONTENT }

class DimensionSpec(val dimension: Dimension) {
    constructor(mode: DimensionMode) : this(
        when (mode) {
            DimensionMode.FILL_TO_CONSTRAINTS -> Dimension.fillToConstraints
            DimensionMode.WRAP_CONTENT -> Dimension.wrapContent
        }
    )

    constructor(size: SizeValue) : this(Dimension.value(size.value.dp))
}
