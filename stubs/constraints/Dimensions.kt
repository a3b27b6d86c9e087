// Stand-in for ConstraintLayout-compose's Dimension under invented names (constraints.DimensionMode, constraints.DimensionSpec).
package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension
import material.SizeValue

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
