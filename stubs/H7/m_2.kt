// Stand-in for ConstraintLayout-compose's vertical linkTo with default-argument mask under an obfuscated name (H7.m_2.E).
package H7

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object m_2 {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    @JvmStatic
    fun E(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
