package us.zoom.prism.compose.widgets.textfield

/**
 * One state at a time. Hovered and Error select their own border colors.
 */
sealed class TextFieldState {

    object Unfocused : TextFieldState()
    object Focused : TextFieldState()
    object Hovered : TextFieldState()
    object Disabled : TextFieldState()
    object Error : TextFieldState()

    /** The plain enabled state under the name the text fields default to. */
    companion object {
        val Normal: TextFieldState get() = Focused
    }
}
