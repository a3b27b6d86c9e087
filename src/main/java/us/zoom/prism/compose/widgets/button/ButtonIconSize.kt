/*
 * Defines three fixed button sizes, each pairing a corner shape, an icon size and a touch target,
 * with the companion pointing to Medium as the default. In every size the touch target is twice
 * the icon's side, e.g. a 16dp icon sits in a 32dp target.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

sealed class ButtonIconSize() {
    abstract val shape: Shape
    abstract val iconSize: DpSize
    abstract val touchTargetSize: DpSize

    object Small: ButtonIconSize() {
        /**
         * An Int argument is a percent of the shape's shorter side, so at 32dp the corners round
         * by about 2.56dp; each read of this getter builds a new shape.
         */
        override val shape: Shape
            get() = RoundedCornerShape(8)
        override val iconSize: DpSize
            get() = DpSize(16.dp, 16.dp)
        override val touchTargetSize: DpSize
            get() = DpSize(32.dp, 32.dp)
    }

    object Medium: ButtonIconSize() {
        override val shape: Shape
            get() = RoundedCornerShape(10)
        override val iconSize: DpSize
            get() = DpSize(20.dp, 20.dp)
        override val touchTargetSize: DpSize
            get() = DpSize(40.dp, 40.dp)
    }

    object Large: ButtonIconSize() {
        override val shape: Shape
            get() = RoundedCornerShape(12)
        override val iconSize: DpSize
            get() = DpSize(24.dp, 24.dp)
        override val touchTargetSize: DpSize
            get() = DpSize(48.dp, 48.dp)
    }

    /** Name the preview uses for the middle size. */
    companion object {
        val DefaultSize: ButtonIconSize get() = Medium
    }
}
