// Stand-in for ConstraintLayout-compose's Dimension constants under an obfuscated name (W0.r_2): B fill to constraints, D wrap content.
package W0

import androidx.constraintlayout.compose.Dimension

object r_2 {
    @JvmField val B: Dimension = Dimension.fillToConstraints
    @JvmField val D: Dimension = Dimension.wrapContent
}
