/*
 * Click handler that clears the name by writing an empty string into the shared state.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState

internal class ClearNameAction(
    private val nameState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        ZmPersonalMeetingPage.setNameOf(nameState, "")
    }

}
