package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/**
 * Colors are read from PrismTheme on each access, so the getter must run in composition.
 */
sealed class ButtonColors2 {
    abstract val colors: IconButtonColors
        @Composable
        get

    object Primary: ButtonColors2(){
        override val colors: IconButtonColors
            @Composable
            get() = IconButtonDefaults.filledIconButtonColors(
                PrismTheme.colors.primary(),
                PrismTheme.colors.onPrimary(),
                PrismTheme.colors.disabledPrimary(),
                PrismTheme.colors.disabledContent()
            )
    }

    /**
     * Puts Color.Transparent where Primary has its filled and disabled colors, and moves primary() to the
     * second slot.
     */
    object Borderless: ButtonColors2(){
        override val colors: IconButtonColors
            @Composable
            get() = IconButtonDefaults.filledIconButtonColors(
                Color.Transparent,
                PrismTheme.colors.primary(),
                Color.Transparent,
                PrismTheme.colors.disabledContent()
            )
    }

    /** Name the preview uses for the transparent (secondary) icon-button colors. */
    companion object {
        val SecondaryButtonColorSet: ButtonColors2 get() = Borderless
    }
}
