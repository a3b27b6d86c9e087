package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import N.P0_2
import N.X0_2
import i0.q_2
import us.zoom.proguard.PrismTheme

/**
 * Colors are read from PrismTheme on each access, so the getter must run in composition.
 */
sealed class ButtonColors2 {
    abstract val colors: X0_2
        @Composable
        get

    object Primary: ButtonColors2(){
        override val colors: X0_2
            @Composable
            get() = P0_2.z(
                PrismTheme.colors.primary(),
                PrismTheme.colors.onPrimary(),
                PrismTheme.colors.disabledPrimary(),
                PrismTheme.colors.disabledContent()
            )
    }

    /**
     * Puts q_2.j where Primary has its filled and disabled colors, and moves primary() to the
     * second slot.
     */
    object Borderless: ButtonColors2(){
        override val colors: X0_2
            @Composable
            get() = P0_2.z(
                q_2.j,
                PrismTheme.colors.primary(),
                q_2.j,
                PrismTheme.colors.disabledContent()
            )
    }
}
