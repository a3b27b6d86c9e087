package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButtonDefaults as P0_2
import androidx.compose.material3.IconButtonColors as X0_2
import androidx.compose.ui.graphics.Color as q_2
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
            get() = P0_2.filledIconButtonColors(
                PrismTheme.colors.primary(),
                PrismTheme.colors.onPrimary(),
                PrismTheme.colors.disabledPrimary(),
                PrismTheme.colors.disabledContent()
            )
    }

    /**
     * Puts q_2.Transparent where Primary has its filled and disabled colors, and moves primary() to the
     * second slot.
     */
    object Borderless: ButtonColors2(){
        override val colors: X0_2
            @Composable
            get() = P0_2.filledIconButtonColors(
                q_2.Transparent,
                PrismTheme.colors.primary(),
                q_2.Transparent,
                PrismTheme.colors.disabledContent()
            )
    }

    /** Name the preview uses for the transparent (secondary) icon-button colors. */
    companion object {
        val SecondaryButtonColorSet: ButtonColors2 get() = Borderless
    }
}
