package us.zoom.meeting.inperson.page

import androidx.compose.foundation.text.KeyboardActionScope as Y_2
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : (Y_2) -> Unit {
    override fun invoke(scope: Y_2) {
        // With a null controller the Done action does nothing and the keyboard stays open.
        if (keyboardController != null) {
            keyboardController.hide()
        }
    }
}
