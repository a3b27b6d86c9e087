// Stand-in for ConstraintLayout-compose's horizontal linkTo with default-argument mask and Compose UI's painterResource (composer passed by hand) under an invented name (layouthelpers.Dimens).
package layouthelpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import Y.withComposer
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object Dimens {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    fun linkTo(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    fun painterResource(composer: Composer, id: Int): Painter = withComposer(composer) { androidx.compose.ui.res.painterResource(id) }
}
