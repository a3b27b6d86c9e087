package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState as Z_2

/**
 * Each edit replaces the stored name with the field's full text.
 */
internal class UpdateNameAction(private val nameState: Z_2<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        ZmPersonalMeetingPage.setNameOf(nameState, it)
    }
}
