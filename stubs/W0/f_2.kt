// Stand-in for ConstraintLayout-compose's ConstrainScope under an obfuscated name (W0.f_2): c parent, d start, e top, f end, g bottom; a sets the height, b the width.
package W0

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

class f_2(val scope: ConstrainScope) {
    @JvmField val c: g_2 = g_2(scope.parent)
    @JvmField val d: VerticalAnchorable = scope.start
    @JvmField val e: HorizontalAnchorable = scope.top
    @JvmField val f: VerticalAnchorable = scope.end
    @JvmField val g: HorizontalAnchorable = scope.bottom

    fun a(height: s_2) {
        scope.height = height.dimension
    }

    fun b(width: s_2) {
        scope.width = width.dimension
    }
}
