package us.zoom.prism.compose.widgets.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import us.zoom.proguard.PrismTheme

/** Drop-down menu on the theme's surface; [content] lays out its items in a column. */
@Composable
fun ZMMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(PrismTheme.colors.surface),
        content = content,
    )
}

/** [ZMMenu] with the modifier first, as the meeting pages call it. */
@Composable
fun ZMPrismMenu(
    modifier: Modifier,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ZMMenu(expanded, onDismissRequest, modifier, content)
}

/**
 * One menu row: [text] between an optional leading [startSlot] and trailing [endSlot]; a disabled
 * row is drawn in the disabled color and ignores clicks.
 */
@Composable
fun ZMPrismMenuItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    startSlot: (@Composable () -> Unit)? = null,
    endSlot: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) {
    DropdownMenuItem(
        text = { Text(text = text) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = startSlot,
        trailingIcon = endSlot,
        enabled = enabled,
        colors = MenuDefaults.itemColors(
            textColor = PrismTheme.colors.textColorPrimary,
            leadingIconColor = PrismTheme.colors.iconTint,
            trailingIconColor = PrismTheme.colors.iconTint,
            disabledTextColor = PrismTheme.colors.textDisabled,
            disabledLeadingIconColor = PrismTheme.colors.disabledContent,
            disabledTrailingIconColor = PrismTheme.colors.disabledContent,
        ),
    )
}
