package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.runtime.Composable
import N.A0_2
import N.H0_2
import N.P0_2
import i0.q_2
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
                val uncheckedColor = PrismTheme.colors.outline()
                val checkedColor = PrismTheme.colors.primary()
                val checkmarkColor = PrismTheme.colors.onPrimary()
                // All three disabled states share disabledContent, so disabled checked, unchecked
                // and indeterminate look alike.
                val disabledCheckedColor = PrismTheme.colors.disabledContent()
                val disabledUncheckedColor = PrismTheme.colors.disabledContent()
                val disabledIndeterminateColor = PrismTheme.colors.disabledContent()
                // The defaults are read during composition and are only used where a chosen color
                // equals q_2.k.
                val defaults = P0_2.w(H0_2.a.current)
                // Fills the second, fourth and sixth slots, while the checked and disabled colors
                // each fill two slots.
                val transparent = q_2.j
                val unspecified = q_2.k
                // Any color left unspecified falls back to the theme's default checkbox colors
                return A0_2(
                    checkmarkColor.takeIf { it != unspecified } ?: defaults.a,
                    transparent.takeIf { it != unspecified } ?: defaults.b,
                    checkedColor.takeIf { it != unspecified } ?: defaults.c,
                    transparent.takeIf { it != unspecified } ?: defaults.d,
                    disabledCheckedColor.takeIf { it != unspecified } ?: defaults.e,
                    transparent.takeIf { it != unspecified } ?: defaults.f,
                    disabledIndeterminateColor.takeIf { it != unspecified } ?: defaults.g,
                    checkedColor.takeIf { it != unspecified } ?: defaults.h,
                    uncheckedColor.takeIf { it != unspecified } ?: defaults.i,
                    disabledCheckedColor.takeIf { it != unspecified } ?: defaults.j,
                    disabledUncheckedColor.takeIf { it != unspecified } ?: defaults.k,
                    disabledIndeterminateColor.takeIf { it != unspecified } ?: defaults.l,
                )
            }
    }
}
