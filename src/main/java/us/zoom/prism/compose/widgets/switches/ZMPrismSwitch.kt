package us.zoom.prism.compose.widgets.switches

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close

/**
 * Implements a switch UI control where tapping once toggles its state between on and off.
 *
 * The [checked] determines the current state, [onCheckedChange] is called when
 * the switch state changes. Pass a [customSize] when you need to override the default size of 52 x 32 dp -
 * [customSize] could be null if you're happy to use the default size.
 *
 * The [variations] param supplies the switch colors.
 *
 * When [showIcon] is set, the thumb shows an icon that depends on [checked].
 */
@Composable
fun ZMSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> kotlin.Unit),
    showIcon: Boolean = false,
    enabled: Boolean = true,
    variations: SwitchVariations = SwitchVariations.ThemeSwitchVariations,
    customSize: DpSize? = null
) {
    val modifier = Modifier
    // A null customSize falls back to 52 x 32 dp; otherwise the given size is used exactly, e.g.
    // DpSize(40.dp, 24.dp) yields a 40 x 24 dp switch.
    val size = customSize ?: DpSize(52.dp, 32.dp)
    val width = size.width
    val height = size.height

    // The switch keeps no state of its own, so the caller must update checked from onCheckedChange
    // or the thumb never moves.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.size(width, height),
        thumbContent = if (showIcon) {
            {
                // The image is chosen from checked, so it flips on every recomposition after the
                // state changes.
                Icon(
                    imageVector = if (checked) {
                        Icons.Filled.Check
                    } else {
                        Icons.Filled.Close
                    },
                    contentDescription = ""
                )
            }
        } else {
            // A null thumbContent draws the thumb with no icon.
            null
        },
        enabled = enabled,
        colors = variations.colors()
    )
}


/**
 * Provides a preview of the [ZMSwitch] component within the
 * scope of the [ZMPrismTheme]
 */
@Composable
fun PreviewSwitch() {
    // SystemThemeFlavor makes the preview follow the device light or dark setting.
    ZMPrismTheme(
        flavor = ThemeFlavor.SystemThemeFlavor,
        content = ComposableSingletons.ZMPrismSwitchKt.previewContent
    )
}
