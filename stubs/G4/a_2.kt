// Stand-in for functions merged under one obfuscated name (G4.a_2): G ConstraintLayout-compose's horizontal linkTo with default-argument mask; z an Int as a packed sp TextUnit; I Compose UI's vector resource, for callers that pass the composer themselves.
package G4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object a_2 {
    /** Mask bit 2 means the margin was left at its default (0 dp). */
    @JvmStatic
    fun G(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchor.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    /** [value] sp, packed as TextUnit holds it: unit type 1 (sp) in bits 32-39, the float bits below. */
    @JvmStatic
    fun z(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun I(composer: Composer, id: Int): ImageVector = Y.withComposer(composer) { ImageVector.vectorResource(id) }
}
