package us.zoom.prism.compose.widgets.button

import J0.k_2
import i0.G_2

/**
 * touchTargetSize exceeds minSize: 44 against 24 for Small, 52 against 26 for Large. iconPadding
 * 12, iconSize 16 and cornerRadius 8f are identical in both. cornerRadius is separate from shape
 * (arguments 11 and 16), so the two can disagree.
 */
sealed class IconButtonSizes {
    abstract val minSize: Long
    abstract val iconPadding: Long
    abstract val iconSize: Long
    abstract val cornerRadius: Float
    abstract val shape: G_2
    abstract val touchTargetSize: Long
    abstract val fontWeight: k_2

    object SmallIconButtonSizes : IconButtonSizes() {
        override val minSize: Long
            get() = e2.a_2.b(24f, 24f)
        override val iconPadding: Long
            get() = G4.a_2.z(12)
        override val iconSize: Long
            get() = G4.a_2.z(16)
        override val cornerRadius: Float
            get() = 8f
        override val shape get() = G.e_2.b(11)
        override val touchTargetSize: Long
            get() = e2.a_2.b(44f, 44f)
        override val fontWeight get() = k_2.B
    }

    object LargeIconButtonSizes : IconButtonSizes() {
        override val minSize: Long
            get() = e2.a_2.b(26f, 26f)
        override val iconPadding: Long
            get() = G4.a_2.z(12)
        override val iconSize: Long
            get() = G4.a_2.z(16)
        override val cornerRadius: Float
            get() = 8f
        override val shape get() = G.e_2.b(16)
        override val touchTargetSize: Long
            get() = e2.a_2.b(52f, 52f)
        override val fontWeight get() = k_2.B
    }
}
