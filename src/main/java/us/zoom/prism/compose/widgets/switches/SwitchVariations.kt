/*
 * Maps theme switch colors onto the Material 3 SwitchColors that ZMSwitch hands to Switch. Each
 * variation builds its colors inside composition because the values are read from
 * PrismTheme.colors().
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import us.zoom.proguard.PrismTheme

/**
 * Color sets available to [ZMSwitch].
 */
sealed class SwitchVariations {
    /**
     * Because this is composable, implementations can read the current theme, and callers must
     * invoke it during composition.
     */
    @Composable
    abstract fun colors(): SwitchColors

    /**
     * This is the default value of ZMSwitch's variations parameter.
     */
    object ThemeSwitchVariations : SwitchVariations() {
        @Composable
        override fun colors(): SwitchColors {
            // Checked borders reuse the checked track color, while the unchecked border reuses the
            // unchecked thumb color. Icons take a different role's color from their own thumb: the
            // checked icon uses the unchecked thumb color, and the unchecked icon uses the
            // unchecked track color. In the disabled states, the thumb and track colors swap
            // between checked and unchecked.
            return SwitchColors(
                checkedThumbColor = PrismTheme.colors().switchCheckedThumbColor(),
                checkedTrackColor = PrismTheme.colors().switchCheckedTrackColor(),
                checkedBorderColor = PrismTheme.colors().switchCheckedTrackColor(),
                checkedIconColor = PrismTheme.colors().switchUncheckedThumbColor(),
                uncheckedThumbColor = PrismTheme.colors().switchUncheckedThumbColor(),
                uncheckedTrackColor = PrismTheme.colors().switchUncheckedTrackColor(),
                uncheckedBorderColor = PrismTheme.colors().switchUncheckedThumbColor(),
                uncheckedIconColor = PrismTheme.colors().switchUncheckedTrackColor(),
                disabledCheckedThumbColor = PrismTheme.colors().switchDisabledThumbColor(),
                disabledCheckedTrackColor = PrismTheme.colors().switchDisabledTrackColor(),
                disabledCheckedBorderColor = PrismTheme.colors().switchDisabledTrackColor(),
                disabledCheckedIconColor = PrismTheme.colors().switchDisabledTrackColor(),
                disabledUncheckedThumbColor = PrismTheme.colors().switchDisabledTrackColor(),
                disabledUncheckedTrackColor = PrismTheme.colors().switchDisabledThumbColor(),
                disabledUncheckedBorderColor = PrismTheme.colors().switchDisabledTrackColor(),
                disabledUncheckedIconColor = PrismTheme.colors().switchDisabledThumbColor()
            )
        }
    }
}
