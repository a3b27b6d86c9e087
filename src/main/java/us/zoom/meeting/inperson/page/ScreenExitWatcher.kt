/*
 * Collects the controller's finish requests with a ScreenExitCollector and suspends while
 * collection lasts.
 */
package us.zoom.meeting.inperson.page

internal class ScreenExitWatcher(private val page: ZmPersonalMeetingPage) {

    suspend fun watch() {
        return page.pageController().finishRequests().collect(ScreenExitCollector(page))
    }
}
