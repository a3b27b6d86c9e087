/*
 * Dismiss callback whose only effect is closing the topic editor through the presenter.
 */
package us.zoom.meeting.inperson.page

internal class ShowEditMeetingDismissAction(
    private val page: ZmPersonalMeetingPage
) : () -> Unit {
    override fun invoke() {
        page.presenter.dismissEditTopic()
    }
}
