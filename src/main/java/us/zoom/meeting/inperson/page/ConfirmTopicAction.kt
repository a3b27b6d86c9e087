/*
 * Confirm handler: a non-empty name becomes the new topic through the presenter, and the topic
 * editor is dismissed in every case.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState

internal class ConfirmTopicAction(
    private val page: ZmPersonalMeetingPage,
    private val nameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (ZmPersonalMeetingPage.nameOf(nameState).isNotEmpty()) {
            page.presenter.updateTopic(nameState.value)
        }
        page.presenter.dismissEditTopic()
    }
}
