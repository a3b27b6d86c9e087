package us.zoom.proguard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter

/** Painters of the text-field icons of [TextFieldStrings.Icons], drawn without a composition (callers tint them). */
object IconPainters {
    fun painterOf(drawable: TextFieldStrings.Icons): Painter = when (drawable) {
        TextFieldStrings.Icons.clear -> ClearPainter
    }

    /** The clear glyph: a cross inside a ring, on a 24 unit grid. */
    private object ClearPainter : Painter() {
        override val intrinsicSize: Size = Size(24f, 24f)

        override fun DrawScope.onDraw() {
            val unit = size.minDimension / 24f
            val stroke = 2f * unit
            drawCircle(Color.Black, radius = 9f * unit, style = Stroke(stroke))
            val c = center
            val arm = 3.5f * unit
            drawLine(Color.Black, Offset(c.x - arm, c.y - arm), Offset(c.x + arm, c.y + arm), stroke, StrokeCap.Round)
            drawLine(Color.Black, Offset(c.x + arm, c.y - arm), Offset(c.x - arm, c.y + arm), stroke, StrokeCap.Round)
        }
    }
}
