package us.zoom.prism.compose.widgets.button

import J0.k_2
import i0.G_2
import z.P_2
import z.Q_2

/**
 * Values are rebuilt on each read. Small/Medium/Large give minSize 32/40/48, padding 12/16/24 in
 * the first and third slots, text 14/14/16, icon 20/20/24, shape argument 8/10/12. fontWeight is
 * k_2.E in all three.
 */
sealed class ButtonSizes {
    abstract val minSize: Long
    abstract val padding: P_2
    abstract val textSize: Long
    abstract val iconSize: Long
    abstract val shape: G_2
    abstract val fontWeight : k_2

    object SmallButtonSizes : ButtonSizes() {
        override val minSize: Long
            get() = e2.a_2.b(32f, 32f)
        override val padding
            get() = Q_2(12f, 0f, 12f, 0f)
        override val textSize: Long
            get() = G4.a_2.z(14)
        override val iconSize: Long
            get() = G4.a_2.z(20)
        override val shape get() = G.e_2.b(8)
        override val fontWeight get() = k_2.E
    }

    object MediumButtonSizes : ButtonSizes() {
        override val minSize: Long
            get() = e2.a_2.b(40f, 40f)
        override val padding
            get() = Q_2(16f, 0f, 16f, 0f)
        override val textSize: Long
            get() = G4.a_2.z(14)
        override val iconSize: Long
            get() = G4.a_2.z(20)
        override val shape get() = G.e_2.b(10)
        override val fontWeight get() = k_2.E
    }

    object LargeButtonSizes : ButtonSizes() {
        override val minSize: Long
            get() = e2.a_2.b(48f, 48f)
        override val padding
            get() = Q_2(24f, 0f, 24f, 0f)
        override val textSize: Long
            get() = G4.a_2.z(16)
        override val iconSize: Long
            get() = G4.a_2.z(24)
        override val shape get() = G.e_2.b(12)
        override val fontWeight get() = k_2.E
    }
}
