/*
 * Material 3 radio button with its colors taken from the design theme, so callers pass only
 * selection, click and enabled state.
 */
package us.zoom.prism.compose.widgets.radiobutton

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import us.zoom.proguard.PrismTheme

/** Radio button in the theme's colors: primary when selected, the hover border color otherwise. */
@Composable
fun ZMPrismRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Both disabled colors are disabledContent, so a disabled button shows selection only by its
    // inner dot, not by color. A null onClick leaves it without its own click handling, as
    // Material 3 does.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = PrismTheme.colors.primary,
            unselectedColor = PrismTheme.colors.hoverBorder,
            disabledSelectedColor = PrismTheme.colors.disabledContent,
            disabledUnselectedColor = PrismTheme.colors.disabledContent,
        ),
    )
}
