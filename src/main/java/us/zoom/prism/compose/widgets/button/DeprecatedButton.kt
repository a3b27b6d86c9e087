package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Text button under its older name: [basicButton] with [label] as text and [colors] as variation. */
@Composable
fun DeprecatedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors,
    size: ButtonSizes,
    label: String,
    onClick: () -> Unit,
) {
    basicButton(modifier = modifier, enabled = enabled, size = size, variation = colors, text = label, onClick = onClick)
}

/** Icon-only button: [iconButton] with [colors] as variation. */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    colors: ButtonColors2,
    size: ButtonIconSize,
    icon: Painter,
    onClick: () -> Unit,
) {
    iconButton(
        modifier = modifier,
        enabled = enabled,
        contentDescription = contentDescription,
        size = size,
        variation = colors,
        icon = icon,
        onClick = onClick,
    )
}

/** Icon button with a label below: [featureButton] with [border] as variation; the label is its description. */
@Composable
fun LabeledIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: ButtonBorders,
    size: IconButtonSizes,
    label: String,
    icon: Painter,
    onClick: () -> Unit,
) {
    featureButton(
        modifier = modifier,
        enabled = enabled,
        contentDescription = label,
        size = size,
        variation = border,
        text = label,
        icon = icon,
        onClick = onClick,
    )
}
