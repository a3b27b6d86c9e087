/*
 * Meeting control layer that owns a top bar page and a toolbar page as children and draws them
 * over the full area while the controller reports it visible. The constructor builds both children
 * from the meeting session's feature container, passing the same host and this page as parent, and
 * hands them to the base page as childPages. MainPage looks each child up by key, prepares it once
 * through remember, and places the top bar at top center and the toolbar at bottom center.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.feature.bar.tool.page.ZmToolbarPage
import us.zoom.component.businessline.meeting.feature.bar.top.page.ZmTopbarPage
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingControlPageController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost
import java.util.LinkedHashMap

class ZmMeetingControlPage : ZmAbsComposePage {
    companion object {
        private const val TAG = "ZmMeetingControlPage"

        val TOPBAR_KEY = "meeting_control_topbar"
        val TOOLBAR_KEY = "meeting_control_toolbar"
    }

    private val controlPageController: ZmMeetingControlPageController
    private val host: PageHost
    private val parentPage: ZmAbsComposePage?

    constructor(
        controller: ZmMeetingControlPageController,
        host: PageHost,
        parentPage: ZmAbsComposePage?
    ) : super(controller, host, parentPage) {
        this.controlPageController = controller
        this.host = host
        this.parentPage = parentPage

        // LinkedHashMap keeps insertion order, so the top bar entry comes before the toolbar entry
        // when the map is iterated.
        val pages = LinkedHashMap<String, ZmAbsComposePage>()
        pages.put(TOPBAR_KEY,
            ZmTopbarPage(MeetingManager.sessionContext.featureContainer.topbarContainer.topbarPageController, host, this))
        pages.put(TOOLBAR_KEY,
            ZmToolbarPage(MeetingManager.sessionContext.featureContainer.toolbarContainer.toolbarPageController, host, this))
        // MainPage reads these back by key with a safe cast, so a missing key or a page of another
        // type yields null and that bar is simply not drawn.
        childPages = pages
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val controllerState by controlPageController.state.collectAsState()
        // When not visible neither child is composed; the remembered children are dropped, so
        // prepare runs again the next time the layer becomes visible.
        if (controllerState.isVisible) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                    // The child page is prepared once and kept across recompositions
                    val topbarPage = remember {
                        (childPages?.get(TOPBAR_KEY) as? ZmTopbarPage)?.also { it.prepare() }
                    }
                    topbarPage?.MainPage()
                }
                // The toolbar takes only its own size and sits 10 dp above the bottom edge.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 10.dp)
                ) {
                    val toolbarPage = remember {
                        (childPages?.get(TOOLBAR_KEY) as? ZmToolbarPage)?.also { it.prepare() }
                    }
                    toolbarPage?.MainPage()
                }
            }
        }
    }

}
