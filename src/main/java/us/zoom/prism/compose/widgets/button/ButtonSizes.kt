package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.PaddingValues as Q_2
import androidx.compose.foundation.layout.PaddingValues as P_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape as G_2
import androidx.compose.ui.text.font.FontWeight as k_2
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Values are rebuilt on each read. Small/Medium/Large give minSize 32/40/48, padding 12/16/24 in
 * the first and third slots, text 14/14/16, icon 20/20/24, shape argument 8/10/12. fontWeight is
 * k_2.SemiBold in all three.
 */
sealed class ButtonSizes {
    abstract val minSize: DpSize
    abstract val padding: P_2
    abstract val textSize: TextUnit
    abstract val iconSize: TextUnit
    abstract val shape: G_2
    abstract val fontWeight : k_2

    object SmallButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(32.dp, 32.dp)
        override val padding
            get() = Q_2(12.dp, 0.dp, 12.dp, 0.dp)
        override val textSize: TextUnit
            get() = 14.sp
        override val iconSize: TextUnit
            get() = 20.sp
        override val shape get() = RoundedCornerShape(8)
        override val fontWeight get() = k_2.SemiBold
    }

    object MediumButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(40.dp, 40.dp)
        override val padding
            get() = Q_2(16.dp, 0.dp, 16.dp, 0.dp)
        override val textSize: TextUnit
            get() = 14.sp
        override val iconSize: TextUnit
            get() = 20.sp
        override val shape get() = RoundedCornerShape(10)
        override val fontWeight get() = k_2.SemiBold
    }

    object LargeButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(48.dp, 48.dp)
        override val padding
            get() = Q_2(24.dp, 0.dp, 24.dp, 0.dp)
        override val textSize: TextUnit
            get() = 16.sp
        override val iconSize: TextUnit
            get() = 24.sp
        override val shape get() = RoundedCornerShape(12)
        override val fontWeight get() = k_2.SemiBold
    }

    /** Names the dialog and preview callers use for the sizes above. */
    companion object {
        val Small: ButtonSizes get() = SmallButtonSizes
        val Medium: ButtonSizes get() = MediumButtonSizes
        val Large: ButtonSizes get() = LargeButtonSizes
        val DefaultButtonSize: ButtonSizes get() = MediumButtonSizes
    }
}
