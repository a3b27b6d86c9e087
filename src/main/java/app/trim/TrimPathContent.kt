/*
 * Draws a path built from a list of PathNode commands, optionally cut down to the part between
 * trimStart and trimEnd shifted by trimOffset, then filled and stroked with optional brushes. draw
 * rebuilds the path only when pathDirty is set and re-trims when contentDirty is set. It rebuilds
 * the Stroke only when styleDirty is set or no Stroke is cached. Whoever changes these fields must
 * raise the matching flag; draw clears the path flags after each run.
 */
package app.trim

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath

class TrimPathContent : ContentBase() {
    var fillBrush: Brush? = null
    var fillAlpha = 1f

    var strokeBrush: Brush? = null
    var strokeWidth = 0f
    var strokeAlpha: Float = 1f
    var strokeStyle: Stroke? = null
    var strokeCap: StrokeCap = StrokeCap.Butt
    var strokeJoin: StrokeJoin = StrokeJoin.Miter
    var miterLimit = 4f

    var trimStart = 0f
    var trimEnd = 1f
    var trimOffset = 0f

    var paths: List<PathNode> = emptyList()

    var pathDirty = true
    var styleDirty = true

    var contentDirty = false

    val path = Path()
    var trimmedPath = path
    /**
     * Created only on the first trim, with no locking.
     */
    val pathMeasure by lazy(LazyThreadSafetyMode.NONE) {
        PathMeasure()
    }

    override fun draw(drawScope: DrawScope) {
        if (pathDirty) {
            paths.toPath(path)
            updatePath()
        } else if (contentDirty) {
            updatePath()
        }
        pathDirty = false
        contentDirty = false
        fillBrush?.let {
            drawScope.drawPath(trimmedPath, it, alpha = fillAlpha)
        }
        strokeBrush?.let {
            var localStrokeStyle = strokeStyle
            if (styleDirty || localStrokeStyle == null) {
                localStrokeStyle = Stroke(
                    width = strokeWidth, miter = miterLimit,
                    cap = strokeCap, join = strokeJoin
                )
                strokeStyle = localStrokeStyle
                styleDirty = false
            }
            drawScope.drawPath(trimmedPath, it, alpha = strokeAlpha, style = localStrokeStyle)
        }
    }

    fun updatePath() {
        val start = trimStart
        // A full range reuses path itself, so no segment copy is made.
        if (start == 0f && trimEnd == 1f) {
            trimmedPath = path
        } else {
            // A trimmed result needs its own Path, because writing segments into path would
            // overwrite the source.
            if (trimmedPath == path) {
                trimmedPath = Path()
            } else {
                // Keep the fill type across the rewind
                val fillType = trimmedPath.fillType
                trimmedPath.rewind()
                trimmedPath.fillType = fillType
            }
            pathMeasure.setPath(path, false)
            val length = pathMeasure.length
            // Positions are fractions of the length, wrapped by % 1f. Example: start 0.25, end
            // 0.75, offset 0.5 and length 100 give 75 and 25, so the wrapped branch copies 75 to
            // 100 and then 0 to 25.
            val trimPosStart = (start + trimOffset) % 1f * length
            val trimPosEnd = (trimEnd + trimOffset) % 1f * length
            if (trimPosStart > trimPosEnd) {
                // The trimmed range wraps around the end of the path
                pathMeasure.getSegment(trimPosStart, length, trimmedPath)
                pathMeasure.getSegment(0f, trimPosEnd, trimmedPath)
            } else {
                pathMeasure.getSegment(trimPosStart, trimPosEnd, trimmedPath)
            }
        }
    }

    override fun toString(): String {
        return path.toString()
    }
}
