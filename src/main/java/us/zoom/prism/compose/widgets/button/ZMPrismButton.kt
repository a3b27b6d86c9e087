package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Text button of the design system: [basicButton] with the color set and size chosen by name; a
 * given [fontWeight] replaces the one of [size].
 */
@Composable
fun ZMPrismButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors,
    size: ButtonSizes,
    text: String,
    onClick: () -> Unit,
    fontWeight: FontWeight? = null,
) {
    basicButton(
        modifier = modifier,
        enabled = enabled,
        size = size,
        variation = colors,
        text = text,
        onClick = onClick,
        customFontWeight = fontWeight,
    )
}
