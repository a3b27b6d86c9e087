/*
 * Size presets for icon-only buttons, each giving a visual size, icon size and padding, corner
 * values and a larger touch target, while the label properties default from the base class. Both
 * presets share icon size, padding, radius and weight, and differ only in minimum size, shape and
 * touch target.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

sealed class IconButtonSizes {
    abstract val minSize: DpSize
    abstract val iconPadding: TextUnit
    abstract val iconSize: TextUnit
    /**
     * Kept as a plain Float beside shape; shape does not read it.
     */
    abstract val cornerRadius: Float
    abstract val shape: Shape
    abstract val touchTargetSize: DpSize
    abstract val fontWeight: FontWeight

    /** Label under the button (featureButton): 12sp text whose line is as tall as the icon. */
    open val textSize: TextUnit get() = 12.sp
    /**
     * Follows the subclass's iconSize, so it is 16sp in both presets.
     */
    open val lineHeight: TextUnit get() = iconSize

    object SmallIconButtonSizes : IconButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(24.dp, 24.dp)
        override val iconPadding: TextUnit
            get() = 12.sp
        override val iconSize: TextUnit
            get() = 16.sp
        override val cornerRadius: Float
            get() = 8f
        /**
         * Percent of the smaller side: 11 on a 24dp button gives 2.64dp corners, and Large's 16 on
         * 26dp gives 4.16dp.
         */
        override val shape get() = RoundedCornerShape(11)
        override val touchTargetSize: DpSize
            get() = DpSize(44.dp, 44.dp)
        override val fontWeight get() = FontWeight.Medium
    }

    object LargeIconButtonSizes : IconButtonSizes() {
        override val minSize: DpSize
            get() = DpSize(26.dp, 26.dp)
        override val iconPadding: TextUnit
            get() = 12.sp
        override val iconSize: TextUnit
            get() = 16.sp
        override val cornerRadius: Float
            get() = 8f
        override val shape get() = RoundedCornerShape(16)
        override val touchTargetSize: DpSize
            get() = DpSize(52.dp, 52.dp)
        override val fontWeight get() = FontWeight.Medium
    }

    /** Name the preview uses; there is no middle size, so it is the small one. */
    companion object {
        val MediumSize: IconButtonSizes get() = SmallIconButtonSizes
    }
}
