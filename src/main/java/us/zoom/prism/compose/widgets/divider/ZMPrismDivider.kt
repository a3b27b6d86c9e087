/*
 * Horizontal divider with a fixed 1dp thickness and the theme's outline color, so callers pass
 * only a layout modifier.
 */
package us.zoom.prism.compose.widgets.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.proguard.PrismTheme

/** 1dp horizontal line in the theme's outline color. */
@Composable
fun ZMPrismDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = PrismTheme.colors.outline)
}
