package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** Sample glyph of the icon-button previews: a plus sign on a 24dp grid. */
object ButtonIcons {
    private val plus: ImageVector by lazy {
        ImageVector.Builder(name = "ButtonIcon", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f).path(fill = SolidColor(Color.Black)) {
            moveTo(11f, 5f); lineTo(13f, 5f); lineTo(13f, 11f); lineTo(19f, 11f); lineTo(19f, 13f)
            lineTo(13f, 13f); lineTo(13f, 19f); lineTo(11f, 19f); lineTo(11f, 13f); lineTo(5f, 13f)
            lineTo(5f, 11f); lineTo(11f, 11f); close()
        }.build()
    }

    @Composable
    fun icon(): Painter = rememberVectorPainter(plus)

    /** The same glyph as a vector, for icons that take one. */
    val vector: ImageVector get() = plus
}
