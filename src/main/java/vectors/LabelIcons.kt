/*
 * Builds one tag-shaped vector glyph the first time it is needed and hands it to Compose as a
 * painter. The ImageVector is built once and shared, while each composition that calls icon
 * remembers its own painter.
 */
package vectors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** Sample glyph of the labeled icon-button previews: a tag outline filled on a 24dp grid. */
object LabelIcons {
    private val label: ImageVector by lazy {
        ImageVector.Builder(name = "LabelIcon", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f).path(fill = SolidColor(Color.Black)) {
            // Traced on the 24-unit viewport: a body from x 4 to 16 and y 6 to 18, closed by a
            // point at (21, 12) that forms the tip.
            moveTo(4f, 6f); lineTo(16f, 6f); lineTo(21f, 12f); lineTo(16f, 18f); lineTo(4f, 18f); close()
        }.build()
    }

    @Composable
    fun icon(): Painter = rememberVectorPainter(label)
}
