/*
 * Wraps material3's TriStateCheckbox with Prism colors, and shows all six combinations of enabled
 * or disabled with Off, On or Indeterminate in a themed preview. The caller owns the state:
 * ZMCheckbox only reports clicks through onClick and draws whatever state it is given.
 */
package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismTheme

/**
 * state and onClick have no defaults and come last, so callers can pass onClick as a trailing
 * lambda; the checkbox changes its look only when the caller passes a new state.
 */
@Composable
public fun ZMCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variation: CheckboxColors = CheckboxColors.DefaultCheckboxColors,
    state: ToggleableState,
    onClick: () -> Unit
) {
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = variation.colors,
        interactionSource = null
    )
}


@Composable
public fun PreviewCheckbox() {
    // The background color is read inside ZMPrismTheme, so it follows that theme's colors.
    ZMPrismTheme(flavor = ThemeFlavor.SystemThemeFlavor) {
        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, RectangleShape)
        ) {
            // The first row is enabled and the second repeats the same three states disabled; the
            // empty click lambdas leave every preview checkbox fixed in its state.
            Row(
            ) {
                ZMCheckbox(
                    state = ToggleableState.Off
                ){}
                Spacer(Modifier.width(10.dp))
                ZMCheckbox(
                    state = ToggleableState.On
                ){}
                Spacer(Modifier.width(10.dp))
                ZMCheckbox(
                    state = ToggleableState.Indeterminate
                ){}
            }
            Spacer(Modifier.height(10.dp))
            Row {
                ZMCheckbox(
                    enabled = false,
                    state = ToggleableState.Off
                ){}
                Spacer(Modifier.width(10.dp))
                ZMCheckbox(
                    enabled = false,
                    state = ToggleableState.On
                ){}
                Spacer(Modifier.width(10.dp))
                ZMCheckbox(
                    enabled = false,
                    state = ToggleableState.Indeterminate
                ){}
            }
        }

    }
}
