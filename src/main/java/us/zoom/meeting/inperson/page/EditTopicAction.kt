/*
 * Callable that asks the page controller to edit the topic when invoked.
 */
package us.zoom.meeting.inperson.page

internal class EditTopicAction(private val page: ZmPersonalMeetingPage) : () -> Unit {
    override fun invoke() {
        page.pageController().editTopic()
    }
}
