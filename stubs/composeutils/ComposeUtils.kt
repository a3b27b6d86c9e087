// Stand-in for ConstraintLayout-compose's vertical linkTo with default-argument mask under an invented name (composeutils.ComposeUtils.linkTo).
package composeutils

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object ComposeUtils {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    fun linkTo(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
