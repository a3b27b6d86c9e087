// Stand-in for material3's Icon under an obfuscated name (N.b1_2: a with an image vector, b with a painter), for compiled callers that pass the composer, a change mask and a default mask themselves (bit 2: no modifier). The tint comes as a Color or packed.
package N

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import Y.withComposer

object b1_2 {
    @JvmStatic
    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) { Icon(image, description, modifier ?: Modifier, Color(tint.toULong())) }
    }

    @JvmStatic
    fun b(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        b(painter, description, modifier, Color(tint.toULong()), composer, changed, defaults)
    }

    @JvmStatic
    fun b(painter: Painter, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) { Icon(painter, description, modifier ?: Modifier, tint) }
    }
}
