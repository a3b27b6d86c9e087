/*
 * Value-change handler that stores each new string in the shared name state through setNameOf.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState

internal class UpdateNameAction(private val nameState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        ZmPersonalMeetingPage.setNameOf(nameState, it)
    }
}
