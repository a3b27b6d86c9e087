/*
 * Renders the meeting topbar as a Compose page. MainPage reads the controller's state to fill a
 * full-width floating bar and sends title clicks back to the controller. Meanwhile it collects the
 * controller's events through CloseStateCollector, which closes the page through the host.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.component.businessline.meeting.feature.bar.top.ui.FloatingTopBar
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.ZmComposePageHost

/**
 * Topbar page
 */
class ZmTopbarPage(
    private val controller: ZmTopbarPageController,
    internal val host: ZmComposePageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmTopbarPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // The delegated state makes MainPage recompose whenever the controller publishes new
        // topbar state.
        val topbarState by controller.state.collectAsState()
        FloatingTopBar(
            modifier = Modifier
                .fillMaxWidth(1f),
            titleId = topbarState.title,
            titleIconId = topbarState.encryptIcon,
            onClickTitle = { controller.onClickMeetingTitle() },
            itemsStart = topbarState.leftItems,
            itemsEnd = topbarState.rightItems,
        )
        // The constant key starts this collection once per entry into composition and cancels it
        // when MainPage leaves, so the suspending collect never blocks rendering.
        LaunchedEffect(true) {
            val collector = CloseStateCollector(page = this@ZmTopbarPage)
            controller.events.collect(collector)
        }
    }
}
