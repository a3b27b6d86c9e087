/*
 * Page that overlays a status tip across the top of the full area whenever the tip controller's
 * state carries a message id. The state flow is collected, so each change recomposes the tip.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.component.businessline.meeting.layout.common.ui.MeetingStatusTip
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.MeetingTipController
import us.zoom.proguard.PageHost

class ZmMeetingTipPage(
    private val controller: MeetingTipController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {
    companion object {
        private const val TAG = "ZmMeetingTipPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The state is read inside the Box, so the full-size Box is still laid out when no tip
            // is shown.
            val controllerState by controller.tipState.collectAsState()
            // A null messageId draws no tip; a non-null id goes to MeetingStatusTip, stretched
            // across the width and pinned to top center.
            controllerState.messageId?.let {
                MeetingStatusTip(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    messageId = it
                )
            }
        }
    }
}
