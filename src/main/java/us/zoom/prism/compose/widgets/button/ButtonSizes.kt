/*
 * Fixed dimension presets for text buttons, with each object rebuilding its values on read. The
 * companion names them, and Medium also serves as DefaultButtonSize.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Values are rebuilt on each read. Small/Medium/Large give minSize 32/40/48, padding 12/16/24 in
 * the first and third slots, text 14/14/16, icon 20/20/24, shape argument 8/10/12. fontWeight is
 * FontWeight.SemiBold in all three.
 */
sealed class ButtonSizes {
    abstract val minSize: DpSize
    abstract val padding: PaddingValues
    abstract val textSize: TextUnit
    /**
     * Given in sp like textSize, not in dp.
     */
    abstract val iconSize: TextUnit
    abstract val shape: Shape
    abstract val fontWeight : FontWeight

    object SmallButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(32.dp, 32.dp)
        override val padding
            get() = PaddingValues(12.dp, 0.dp, 12.dp, 0.dp)
        override val textSize: TextUnit
            get() = 14.sp
        override val iconSize: TextUnit
            get() = 20.sp
        /**
         * The Int overload of RoundedCornerShape is a percent of the shape's smaller side. At a
         * height of 32dp, 8 gives 2.56dp corners; Medium's 10 on 40dp gives 4dp, and Large's 12 on
         * 48dp gives 5.76dp.
         */
        override val shape get() = RoundedCornerShape(8)
        override val fontWeight get() = FontWeight.SemiBold
    }

    object MediumButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(40.dp, 40.dp)
        override val padding
            get() = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp)
        override val textSize: TextUnit
            get() = 14.sp
        override val iconSize: TextUnit
            get() = 20.sp
        override val shape get() = RoundedCornerShape(10)
        override val fontWeight get() = FontWeight.SemiBold
    }

    object LargeButtonSizes : ButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(48.dp, 48.dp)
        override val padding
            get() = PaddingValues(24.dp, 0.dp, 24.dp, 0.dp)
        override val textSize: TextUnit
            get() = 16.sp
        override val iconSize: TextUnit
            get() = 24.sp
        override val shape get() = RoundedCornerShape(12)
        override val fontWeight get() = FontWeight.SemiBold
    }

    /** Names the dialog and preview callers use for the sizes above. */
    companion object {
        val Small: ButtonSizes get() = SmallButtonSizes
        val Medium: ButtonSizes get() = MediumButtonSizes
        val Large: ButtonSizes get() = LargeButtonSizes
        /**
         * DefaultButtonSize and Medium return the same object.
         */
        val DefaultButtonSize: ButtonSizes get() = MediumButtonSizes
    }
}
