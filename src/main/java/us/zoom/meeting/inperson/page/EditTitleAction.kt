/*
 * Callable that asks the page controller to edit the title when invoked.
 */
package us.zoom.meeting.inperson.page

internal class EditTitleAction(private val page: ZmPersonalMeetingPage) : () -> Unit {
    override fun invoke() {
        page.pageController().editTitle()
    }
}
