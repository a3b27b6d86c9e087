// Stand-in for Compose UI's RectangleShape under an invented name (i0.GraphicsShapes.rectangle) and an obfuscated one (i0.B_2.a).
package i0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

object B_2 {
    @JvmField val a: Shape = RectangleShape
}
