/*
 * Maps Prism theme colors onto material3 checkbox colors for one default style, built fresh on
 * each read during composition. Enabled checked boxes fill and border with primary under an
 * onPrimary checkmark; enabled unchecked boxes stay transparent inside an outline border; disabled
 * states use disabledContent, except the unchecked box, which stays transparent.
 */
package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.material3.CheckboxColors as Material3CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/**
 * Sealed, so subclasses can only come from this module and package; ZMCheckbox reads the chosen
 * variation's colors when it composes.
 */
public sealed class CheckboxColors(
) {
    /**
     * The getter is composable because the overrides call CheckboxDefaults.colors() and read theme
     * colors, so it can only be read during composition.
     */
    public abstract val colors: Material3CheckboxColors
        @Composable
        get

    /**
     * The twelve arguments are positional, so their order must match the parameters of
     * material3's CheckboxColors.
     */
    public object DefaultCheckboxColors: CheckboxColors() {
        override val colors: Material3CheckboxColors
            @Composable
            get() {
                // All three disabled colors share disabledContent, so a disabled checked box and a
                // disabled indeterminate box look the same.
                val uncheckedColor = PrismTheme.colors.outline
                val checkedColor = PrismTheme.colors.primary
                val checkmarkColor = PrismTheme.colors.onPrimary
                val disabledCheckedColor = PrismTheme.colors.disabledContent
                val disabledUncheckedColor = PrismTheme.colors.disabledContent
                val disabledIndeterminateColor = PrismTheme.colors.disabledContent
                // The defaults are read during composition and are only used where a chosen color
                // equals Color.Unspecified.
                val defaults = CheckboxDefaults.colors()
                // Transparent keeps the unchecked checkmark, unchecked box and disabled unchecked
                // box see-through, leaving only the border visible in those states.
                val transparent = Color.Transparent
                val unspecified = Color.Unspecified
                // Any color left unspecified falls back to the theme's default checkbox colors
                return Material3CheckboxColors(
                    checkmarkColor.takeIf { it != unspecified } ?: defaults.checkedCheckmarkColor,
                    transparent.takeIf { it != unspecified } ?: defaults.uncheckedCheckmarkColor,
                    checkedColor.takeIf { it != unspecified } ?: defaults.checkedBoxColor,
                    transparent.takeIf { it != unspecified } ?: defaults.uncheckedBoxColor,
                    disabledCheckedColor.takeIf { it != unspecified } ?: defaults.disabledCheckedBoxColor,
                    transparent.takeIf { it != unspecified } ?: defaults.disabledUncheckedBoxColor,
                    disabledIndeterminateColor.takeIf { it != unspecified } ?: defaults.disabledIndeterminateBoxColor,
                    checkedColor.takeIf { it != unspecified } ?: defaults.checkedBorderColor,
                    uncheckedColor.takeIf { it != unspecified } ?: defaults.uncheckedBorderColor,
                    disabledCheckedColor.takeIf { it != unspecified } ?: defaults.disabledBorderColor,
                    disabledUncheckedColor.takeIf { it != unspecified } ?: defaults.disabledUncheckedBorderColor,
                    disabledIndeterminateColor.takeIf { it != unspecified } ?: defaults.disabledIndeterminateBorderColor,
                )
            }
    }
}
