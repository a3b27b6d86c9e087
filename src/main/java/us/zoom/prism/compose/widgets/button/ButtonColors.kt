package us.zoom.prism.compose.widgets.button

import N.q0_2
import N.r0_2
import androidx.compose.runtime.Composable
import i0.q_2
import us.zoom.proguard.PrismTheme

/**
 * Each variant passes four colors to r0_2.a, and the fourth is always disabledButtonContent. Reads
 * must happen during composition.
 */
sealed class ButtonColors {
    abstract val colors: q0_2 @Composable get

    object PrimaryButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                PrismTheme.colors.primaryButtonBackground,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    /**
     * This variant uses the secondary background and content entries, not the primary ones.
     */
    object PrimaryDisabledButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                PrismTheme.colors.secondaryButtonBackground,
                PrismTheme.colors.secondaryButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object TertiaryButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                PrismTheme.colors.secondaryButtonBackground,
                PrismTheme.colors.tertiaryButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }

    /**
     * q_2.j fills both the first and third slots, as in SecondaryButtonColors.
     */
    object TertiaryDisabledButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                q_2.j,
                PrismTheme.colors.tertiaryButtonContent,
                q_2.j,
                PrismTheme.colors.disabledButtonContent
            )
    }

    object SecondaryButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                q_2.j,
                PrismTheme.colors.secondaryButtonContent,
                q_2.j,
                PrismTheme.colors.disabledButtonContent
            )
    }

    /**
     * This variant uses tertiaryButtonBackground with filledButtonContent.
     */
    object SecondaryDisabledButtonColors : ButtonColors() {
        override val colors: q0_2
            @Composable get() = r0_2.a(
                PrismTheme.colors.tertiaryButtonBackground,
                PrismTheme.colors.filledButtonContent,
                PrismTheme.colors.disabledButtonBackground,
                PrismTheme.colors.disabledButtonContent
            )
    }
}
