// Stand-in for ConstraintLayout-compose's vertical linkTo with default-argument mask (H7.m_2.E) and Compose UI's dimensionResource as a dp value with the composer passed by hand (H7.m_2.r), and Kotlin's listOf (H7.m_2.G), under an obfuscated name.
package H7

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import Y.withComposer
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object m_2 {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    @JvmStatic
    fun E(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    @JvmStatic
    fun r(composer: Composer, id: Int): Float = withComposer(composer) { androidx.compose.ui.res.dimensionResource(id).value }

    @JvmStatic
    fun <T> G(vararg items: T): List<T> = items.toList()
}
