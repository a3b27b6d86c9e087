// Stand-in for material3's ButtonDefaults.buttonColors with packed colours and its default-argument mask under an obfuscated name (N.r0_2.a): bit i of the mask leaves colour i (0 container, 1 content, 2 disabled container, 3 disabled content) at the theme's.
package N

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import Y.withComposer

object r0_2 {
    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, default: Int): ButtonColors {
        fun color(index: Int, packed: Long) = if (default and (1 shl index) == 0) Color(packed.toULong()) else Color.Unspecified
        return withComposer(composer) {
            ButtonDefaults.buttonColors(color(0, container), color(1, content), color(2, disabledContainer), color(3, disabledContent))
        }
    }
}
