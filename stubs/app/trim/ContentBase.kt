// Stands in for Compose's internal vector node base class VNode (only the draw member is used).
package app.trim

import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class ContentBase {
    abstract fun draw(drawScope: DrawScope)
}
