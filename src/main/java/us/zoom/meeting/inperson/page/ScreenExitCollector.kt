package us.zoom.meeting.inperson.page

import kotlinx.coroutines.flow.FlowCollector

// Finishes the hosting activity once the controller asks the page to close.
internal class ScreenExitCollector(private val page: ZmPersonalMeetingPage) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // False emissions never close the screen. Finishing waits on runWhenStarted.
            page.runWhenStarted {
                page.host.attachedActivity?.finish()
            }
        }
    }
}
