package us.zoom.prism.compose.widgets.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shape of a ZMPrismTextField: the metrics (padding, height, corners) it is laid out with. */
sealed class TextFieldShape(val size: TextFieldSize) {
    object Outlined : TextFieldShape(TextFieldSize.Default)
}

/**
 * Status of a ZMPrismTextField. Default is the idle field (dimmed hint, input off), Active and
 * Success take input, Error shows the error border and glyph.
 */
sealed class TextFieldStatus(val state: TextFieldState) {
    object Default : TextFieldStatus(TextFieldState.Unfocused)
    object Active : TextFieldStatus(TextFieldState.Focused)
    object Success : TextFieldStatus(TextFieldState.Focused)
    object Error : TextFieldStatus(TextFieldState.Error)
}

/** Color sets of a ZMPrismTextField: A is the filled (opaque), B the borderless (ghost), C the outlined field. */
sealed class TextFieldColors(val variation: TextFieldVariation) {
    object OutlinedColorsA : TextFieldColors(TextFieldVariation.Filled)
    object OutlinedColorsB : TextFieldColors(TextFieldVariation.Borderless)
    object OutlinedColorsC : TextFieldColors(TextFieldVariation.Outlined)
}

/**
 * Text field named by shape, status and color set: ZMTextField with [hint], [label] and
 * [supportingText] in its slots.
 */
@Composable
fun ZMPrismTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String? = null,
    label: String? = null,
    supportingText: String? = null,
    shape: TextFieldShape = TextFieldShape.Outlined,
    status: TextFieldStatus = TextFieldStatus.Default,
    colors: TextFieldColors = TextFieldColors.OutlinedColorsC,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    ZMTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        hintStr = hint,
        labelStr = label,
        supportingStr = supportingText,
        size = shape.size,
        state = status.state,
        variation = colors.variation,
        trailingIcon = trailingIcon,
    )
}
