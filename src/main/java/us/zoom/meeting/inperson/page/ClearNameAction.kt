package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState as Z_2

internal class ClearNameAction(
    private val nameState: Z_2<String>
) : () -> Unit {

    override fun invoke() {
        // An empty name is never saved, because ConfirmTopicAction skips the topic update for it.
        ZmPersonalMeetingPage.setNameOf(nameState, "")
    }

}
