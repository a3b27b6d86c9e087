/*
 * Callable that forwards each invocation to the page's onDefaultBottomBarDrag handler.
 */
package us.zoom.meeting.inperson.page

internal class DefaultBottomBarDragAction(private val page: ZmPersonalMeetingPage) : () -> Unit {
    override fun invoke() {
        page.onDefaultBottomBarDrag()
    }

}
