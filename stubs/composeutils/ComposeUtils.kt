// Stand-in for ConstraintLayout-compose's vertical linkTo with default-argument mask, Compose UI's dimensionResource (dp value, composer passed by hand) and Kotlin's listOf under an invented name (composeutils.ComposeUtils).
package composeutils

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import Y.withComposer
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object ComposeUtils {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    fun linkTo(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    fun dimensionResource(composer: Composer, id: Int): Float = withComposer(composer) { androidx.compose.ui.res.dimensionResource(id).value }

    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()
}
