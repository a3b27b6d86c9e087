/*
 * Draws the floating toolbar page in Compose. On each recomposition it reads the controller's
 * state flow and passes the left, center and right item lists to FloatingToolbar. While the page
 * is in composition, it also collects the controller's request events and sends close requests to
 * the host through PageCloseCollector.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.businessline.meeting.feature.bar.tool.ui.FloatingToolbar
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.PageHost

class ZmToolbarPage(
    private val controller: ZmToolbarPageController,
    private val host: PageHost,
    private val composePage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, composePage) {

    companion object {
        private const val TAG = "ZmToolbarPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val uiState by controller.state.collectAsState()
        FloatingToolbar(
            itemsStart = uiState.leftItems,
            itemsMiddle = uiState.centerItems,
            itemsEnd = uiState.rightItems,
        )

        // The constant key starts collection once each time the page enters composition, so it is
        // not restarted on recomposition. Compose cancels it when MainPage leaves composition.
        LaunchedEffect(key1 = true) {
            controller.requestEvents.collect(PageCloseCollector(host))
        }
    }

}
