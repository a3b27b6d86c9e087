/*
 * Supplies the dimensions of a text field as two singleton presets, which resolveTextStyle and the
 * field's layout read through the abstract properties. Default and Compact share their text
 * metrics and icon size. They differ only in vertical padding (12 vs 8 dp), minimum height (48 vs
 * 40 dp) and corner radius (10 vs 8 dp). Every property is a getter, so the padding and shape
 * objects are built anew on each read.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

sealed class TextFieldSize {

    abstract val contentPadding: PaddingValues
    // Font size of the input text.
    abstract val spacing: TextUnit
    // Font weight of the input text.
    abstract val shape: FontWeight
    abstract val iconSize: Dp
    // Line height of the input text.
    abstract val labelSpacing: TextUnit
    abstract val minHeight: Dp
    abstract val cornerShape: Shape

    object Default: TextFieldSize() {
        /**
         * Each read builds a new PaddingValues, with 16 dp on both sides and 12 dp above and
         * below.
         */
        override val contentPadding: PaddingValues
            get() = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 12.dp,
                bottom = 12.dp
            )
        override val spacing: TextUnit
            get() = 16.sp
        override val shape: FontWeight
            get() = FontWeight.Normal
        override val iconSize: Dp
            get() = 20.dp
        override val labelSpacing: TextUnit
            get() = 24.sp
        override val minHeight: Dp
            get() = 48.dp
        /**
         * Each read creates a fresh RoundedCornerShape with the same 10 dp radius on all four
         * corners.
         */
        override val cornerShape: Shape
            get() = RoundedCornerShape(10.dp)
    }

    /**
     * Keeps Default's text and icon values and trims 4 dp of vertical padding per side, with
     * minHeight dropping from 48 to 40 dp.
     */
    object Compact: TextFieldSize() {
        override val contentPadding: PaddingValues
            get() = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp
            )
        override val spacing: TextUnit
            get() = 16.sp
        override val shape: FontWeight
            get() = FontWeight.Normal
        override val iconSize: Dp
            get() = 20.dp
        override val labelSpacing: TextUnit
            get() = 24.sp
        override val minHeight: Dp
            get() = 40.dp
        override val cornerShape: Shape
            get() = RoundedCornerShape(8.dp)
    }

}
