package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.material3.CheckboxColors as A0_2
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.ui.graphics.Color as q_2
import us.zoom.proguard.PrismTheme

public sealed class CheckboxColors(
) {
    public abstract val colors: A0_2
        @Composable
        get

    /**
     * The twelve arguments are positional, so their order must match A0_2's parameters.
     */
    public object DefaultCheckboxColors: CheckboxColors() {
        override val colors: A0_2
            @Composable
            get() {
                val uncheckedColor = PrismTheme.colors.outline
                val checkedColor = PrismTheme.colors.primary
                val checkmarkColor = PrismTheme.colors.onPrimary
                // All three disabled states share disabledContent, so disabled checked, unchecked
                // and indeterminate look alike.
                val disabledCheckedColor = PrismTheme.colors.disabledContent
                val disabledUncheckedColor = PrismTheme.colors.disabledContent
                val disabledIndeterminateColor = PrismTheme.colors.disabledContent
                // The defaults are read during composition and are only used where a chosen color
                // equals q_2.Unspecified.
                val defaults = CheckboxDefaults.colors()
                // Fills the second, fourth and sixth slots, while the checked and disabled colors
                // each fill two slots.
                val transparent = q_2.Transparent
                val unspecified = q_2.Unspecified
                // Any color left unspecified falls back to the theme's default checkbox colors
                return A0_2(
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
