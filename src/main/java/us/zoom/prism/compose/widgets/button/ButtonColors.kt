/*
 * Color sets for Material 3 buttons, where each variant reads PrismTheme tokens during
 * composition. They are passed by position to ButtonDefaults.buttonColors as container, content,
 * disabled container and disabled content. The companion maps short names onto the enabled sets,
 * and Primary and PrimaryButtonColorSet return the same object.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.material3.ButtonColors as Material3ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/**
 * Each variant passes four colors to ButtonDefaults.buttonColors, and the fourth is always
 * disabledButtonContent. Reads must happen during composition.
 */
sealed class ButtonColors {
    abstract val colors: Material3ButtonColors @Composable get

    object PrimaryButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            @Composable get() = ButtonDefaults.buttonColors(
                PrismTheme.colors.primaryButtonBackground,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object PrimaryDisabledButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            /**
             * Its enabled slots take secondaryButtonBackground and secondaryButtonContent, while
             * its disabled slots match PrimaryButtonColors.
             */
            @Composable get() = ButtonDefaults.buttonColors(
                PrismTheme.colors.secondaryButtonBackground,
                PrismTheme.colors.secondaryButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object TertiaryButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            /**
             * Shares secondaryButtonBackground with PrimaryDisabledButtonColors and differs from
             * it only in tertiaryButtonContent.
             */
            @Composable get() = ButtonDefaults.buttonColors(
                PrismTheme.colors.secondaryButtonBackground,
                PrismTheme.colors.tertiaryButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    /**
     * Color.Transparent fills both the first and third slots, as in SecondaryButtonColors.
     */
    object TertiaryDisabledButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            /**
             * With both container slots transparent, a disabled button shows only
             * disabledButtonContent over whatever lies behind it.
             */
            @Composable get() = ButtonDefaults.buttonColors(
                Color.Transparent,
                PrismTheme.colors.tertiaryButtonContent,
                Color.Transparent,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object SecondaryButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            /**
             * Same layout as TertiaryDisabledButtonColors except for the content token,
             * secondaryButtonContent.
             */
            @Composable get() = ButtonDefaults.buttonColors(
                Color.Transparent,
                PrismTheme.colors.secondaryButtonContent,
                Color.Transparent,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object SecondaryDisabledButtonColors : ButtonColors() {
        override val colors: Material3ButtonColors
            /**
             * The first two tokens, tertiaryButtonBackground and filledButtonContent, are the same
             * ones TertiaryButtonBorders passes.
             */
            @Composable get() = ButtonDefaults.buttonColors(
                PrismTheme.colors.tertiaryButtonBackground,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    /** Names the dialog and preview callers use for the color sets above. */
    companion object {
        /**
         * Secondary and Tertiary point at the enabled sets, and no alias here reaches a Disabled
         * variant.
         */
        val Primary: ButtonColors get() = PrimaryButtonColors
        val Secondary: ButtonColors get() = SecondaryButtonColors
        val Tertiary: ButtonColors get() = TertiaryButtonColors
        val PrimaryButtonColorSet: ButtonColors get() = PrimaryButtonColors
    }
}
