// Stand-in for ConstraintLayout-compose's horizontal linkTo with default-argument mask under an invented name (layouthelpers.Dimens.linkTo).
package layouthelpers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object Dimens {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    fun linkTo(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
