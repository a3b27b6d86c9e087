/*
 * Outlined button styles, where each variant builds Material 3 IconButtonColors from PrismTheme
 * during composition. Each pairs it with a separate content color, which is borderedButtonContent
 * in all three. The companion offers the secondary set under a second name.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/**
 * Only the first argument to IconButtonDefaults.outlinedIconButtonColors differs between variants.
 * The other three are always filledButtonContent, disabledButtonBackground and disabledButtonContent.
 */
sealed class ButtonBorders {
    abstract val border: IconButtonColors @Composable get
    abstract val contentColor: Color @Composable get

    object PrimaryButtonBorders : ButtonBorders() {
        override val border: IconButtonColors
            /**
             * Positional arguments fill the library's container, content, disabled container and
             * disabled content slots in that order, so the border token lands in the container
             * slot.
             */
            @Composable get() = IconButtonDefaults.outlinedIconButtonColors(
                PrismTheme.colors.primaryButtonBorder,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
        override val contentColor: Color
            /**
             * This differs from the content slot of border, which receives filledButtonContent.
             */
            @Composable get() = PrismTheme.colors.borderedButtonContent
    }

    object SecondaryButtonBorders : ButtonBorders() {
        override val border: IconButtonColors
            @Composable get() =  IconButtonDefaults.outlinedIconButtonColors(
                PrismTheme.colors.secondaryButtonBorder,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )

        override val contentColor: Color
            @Composable get() = PrismTheme.colors.borderedButtonContent
    }

    object TertiaryButtonBorders : ButtonBorders() {
        override val border: IconButtonColors
            /**
             * Only this variant passes a background token, tertiaryButtonBackground, in the first
             * slot.
             */
            @Composable get() =  IconButtonDefaults.outlinedIconButtonColors(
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
        /**
         * Returns the same object as SecondaryButtonBorders.
         */
        val SecondaryButtonBorderSet: ButtonBorders get() = SecondaryButtonBorders
    }
}
