// Stand-in for ConstraintLayout-compose's ConstrainScope under an invented name (constraints.ConstrainScope) with Java-style setWidth/setHeight.
package constraints

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class ConstrainScope(val scope: androidx.constraintlayout.compose.ConstrainScope) {
    val parent: ConstrainedLayoutReference get() = scope.parent
    val top: HorizontalAnchorable get() = scope.top
    val bottom: HorizontalAnchorable get() = scope.bottom
    val start: VerticalAnchorable get() = scope.start
    val end: VerticalAnchorable get() = scope.end

    fun setWidth(spec: DimensionSpec) {
        scope.width = spec.dimension
    }

    fun setHeight(spec: DimensionSpec) {
        scope.height = spec.dimension
    }
}
