/*
 * Callable that forwards each invocation to the page's onMore handler.
 */
package us.zoom.meeting.inperson.page

internal class MoreAction(private val page: ZmPersonalMeetingPage) : () -> Unit {
    override fun invoke() {
        page.onMore()
    }
}
