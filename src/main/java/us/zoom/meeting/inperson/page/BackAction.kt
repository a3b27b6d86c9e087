/*
 * Callable with no arguments that forwards each invocation to page.onBack().
 */
package us.zoom.meeting.inperson.page

internal class BackAction(private val page: ZmPersonalMeetingPage) : () -> Unit {
    override fun invoke() {
        page.onBack()
    }
}
