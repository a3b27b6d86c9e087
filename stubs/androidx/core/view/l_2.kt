// Stand-in for Compose foundation's Image(painter) with its default-argument mask, filed under an obfuscated name (androidx.core.view.l_2.e).
package androidx.core.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object l_2 {
    /** Bit i of [default] set means argument i (0 painter … 6 colorFilter) is left at Image's default. */
    @JvmStatic
    fun e(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                alignment = if (given(3) && alignment != null) alignment else Alignment.Center,
                contentScale = if (given(4) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (given(5)) alpha else 1f,
                colorFilter = if (given(6)) colorFilter else null,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
