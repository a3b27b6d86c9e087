package us.zoom.prism.compose.widgets.button

import androidx.compose.material3.IconButtonDefaults as P0_2
import androidx.compose.material3.IconButtonColors as X0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/**
 * Only the first argument to P0_2.z differs between variants. The other three are always
 * filledButtonContent, disabledButtonBackground and disabledButtonContent.
 */
sealed class ButtonBorders {
    abstract val border: X0_2 @Composable get
    abstract val contentColor: Color @Composable get

    object PrimaryButtonBorders : ButtonBorders() {
        override val border: X0_2
            @Composable get() = P0_2.outlinedIconButtonColors(
                PrismTheme.colors.primaryButtonBorder,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
        /**
         * contentColor is borderedButtonContent in every variant, separate from the
         * filledButtonContent passed into the border.
         */
        override val contentColor: Color
            @Composable get() = PrismTheme.colors.borderedButtonContent
    }

    object SecondaryButtonBorders : ButtonBorders() {
        override val border: X0_2
            @Composable get() =  P0_2.outlinedIconButtonColors(
                PrismTheme.colors.secondaryButtonBorder,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )

        override val contentColor: Color
            @Composable get() = PrismTheme.colors.borderedButtonContent
    }

    /**
     * Tertiary uses tertiaryButtonBackground as its first color, since it has no dedicated border
     * entry.
     */
    object TertiaryButtonBorders : ButtonBorders() {
        override val border: X0_2
            @Composable get() =  P0_2.outlinedIconButtonColors(
                PrismTheme.colors.tertiaryButtonBackground,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )

        override val contentColor: Color
            @Composable get() = PrismTheme.colors.borderedButtonContent
    }

    /** Name the preview uses for the secondary borders. */
    companion object {
        val SecondaryButtonBorderSet: ButtonBorders get() = SecondaryButtonBorders
    }
}
