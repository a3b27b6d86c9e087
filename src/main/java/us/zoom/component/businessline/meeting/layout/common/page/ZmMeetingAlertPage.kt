/*
 * Page that draws whatever dialogs the alert controller's state holds and listens to the
 * controller's event stream, asking the host to close the page when a leave is requested. State
 * changes drive recomposition, while events are consumed by one long-running effect.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.AlertEvent
import us.zoom.proguard.ClosePageRequest
import us.zoom.proguard.PageHost

class ZmMeetingAlertPage(
    controller: ZmMeetingAlertPageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {
    companion object {
        private const val TAG = "ZmMeetingAlertPage"
    }

    private val alertPageController = controller

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Collecting the state flow makes each new controller state recompose this page, so
        // dialogs appear or go away as the controller updates them.
        val controllerState by alertPageController.state.collectAsState()
        // When dialogs is null nothing is drawn here.
        controllerState.dialogs?.Content()
        // The constant key starts the collector once when the page enters composition and keeps it
        // until the page leaves, instead of restarting it on recomposition.
        LaunchedEffect(true) {
            alertPageController.events.collect {
                when (it) {
                    is AlertEvent.LeaveRequested -> {
                        // Only a leave request closes the host (leaving); other events are ignored.
                        host.requestClosePage(ClosePageRequest())
                    }
                    else -> {}
                }
            }
        }
    }
}
