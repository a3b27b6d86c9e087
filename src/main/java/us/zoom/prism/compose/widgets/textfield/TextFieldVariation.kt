package us.zoom.prism.compose.widgets.textfield

/**
 * Borderless is the only variation that shows an indicator when unfocused or focused.
 */
sealed class TextFieldVariation {
    object Filled: TextFieldVariation()
    object Outlined: TextFieldVariation()
    object Borderless: TextFieldVariation()
}
