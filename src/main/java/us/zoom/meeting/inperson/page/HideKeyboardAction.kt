/*
 * Keyboard-action handler that hides the software keyboard. When the controller is null it does
 * nothing, so a missing controller causes no error.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (keyboardController != null) {
            keyboardController.hide()
        }
    }
}
