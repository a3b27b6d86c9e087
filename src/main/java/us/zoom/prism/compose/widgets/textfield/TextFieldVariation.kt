package us.zoom.prism.compose.widgets.textfield

/**
 * Borderless is the only variation that shows an indicator when unfocused or focused.
 */
sealed class TextFieldVariation {
    object Filled: TextFieldVariation()
    object Outlined: TextFieldVariation()
    object Borderless: TextFieldVariation()

    /** Names the previews use: Opaque is the filled field, Ghost the borderless one. */
    companion object {
        val Opaque: TextFieldVariation get() = Filled
        val Ghost: TextFieldVariation get() = Borderless
    }
}
