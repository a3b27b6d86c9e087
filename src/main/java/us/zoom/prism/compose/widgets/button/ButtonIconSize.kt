package us.zoom.prism.compose.widgets.button

import androidx.compose.ui.graphics.Shape

/**
 * Each size grows the shape value by 2 (8, 10, 12) and makes the touch target twice the icon
 * (16/32, 20/40, 24/48), with both always passed as equal pairs.
 */
internal sealed class ButtonIconSize() {
    abstract val shape: Shape
    abstract val iconSize: Long
    abstract val touchTargetSize: Long

    object Small: ButtonIconSize() {
        override val shape: Shape
            get() = G.e_2.b(8)
        override val iconSize: Long
            get() = e2.a_2.b(16f,16f)
        override val touchTargetSize: Long
            get() = e2.a_2.b(32f,32f)
    }

    object Medium: ButtonIconSize() {
        override val shape: Shape
            get() = G.e_2.b(10)
        override val iconSize: Long
            get() = e2.a_2.b(20f,20f)
        override val touchTargetSize: Long
            get() = e2.a_2.b(40f,40f)
    }

    object Large: ButtonIconSize() {
        override val shape: Shape
            get() = G.e_2.b(12)
        override val iconSize: Long
            get() = e2.a_2.b(24f,24f)
        override val touchTargetSize: Long
            get() = e2.a_2.b(48f,48f)
    }
}
