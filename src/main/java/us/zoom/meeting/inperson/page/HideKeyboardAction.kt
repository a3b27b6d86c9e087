package us.zoom.meeting.inperson.page

import H.Y_2

import K0.w_2

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.g0_2

internal class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : (Y_2) -> Unit {
    override fun invoke(scope: Y_2) {
        // With a null controller the Done action does nothing and the keyboard stays open.
        if (keyboardController != null) {
            // Sends the hide command straight to the platform text input service
            (keyboardController as g0_2).a.a.a(w_2.HideKeyboard)
        }
    }
}
