// Stand-in for ConstraintLayout-compose's horizontal linkTo with default-argument mask under an obfuscated name (G4.a_2.G).
package G4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object a_2 {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    @JvmStatic
    fun G(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
