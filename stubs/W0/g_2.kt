// Stand-in for ConstraintLayout-compose's ConstrainedLayoutReference under an obfuscated name (W0.g_2): b start, c top, d end, e bottom.
package W0

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class g_2(val reference: ConstrainedLayoutReference) {
    @JvmField val b: ConstraintLayoutBaseScope.VerticalAnchor = reference.start
    @JvmField val c: ConstraintLayoutBaseScope.HorizontalAnchor = reference.top
    @JvmField val d: ConstraintLayoutBaseScope.VerticalAnchor = reference.end
    @JvmField val e: ConstraintLayoutBaseScope.HorizontalAnchor = reference.bottom
}
