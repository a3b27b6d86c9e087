/*
 * Lays out a tablet meeting screen as a horizontal split: a weighted main area stacks the root,
 * control and tip pages, and an optional right side panel sits beside it, which the user can
 * narrow by dragging a touch bar. The initializer builds the five child pages once, each paired
 * with a controller from the session's layout container, and composition looks them up by route
 * key. The right panel shows only while the route read from the controller's rightPage state is
 * non-empty. Whenever that route changes, it is also pushed into the right side route controller.
 */
package us.zoom.component.businessline.meeting.layout.tablet.page

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingControlPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingPopupPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingTipPage
import us.zoom.component.businessline.meeting.layout.common.ui.VerticalTouchBar
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletLayoutController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost
import us.zoom.proguard.PageRouteController

class ZmTabletLayout(
    private val controller: ZmTabletLayoutController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {
    /**
     * The right side page built in the initializer and the navigation effect in MainPage both use
     * this controller, so they act on the same route state.
     */
    private val rightSideController: PageRouteController =
        MeetingManager.sessionContext.layoutContainer.rightSidePageCtrl

    companion object {
        /**
         * Upper bound of the right panel width; the drag offset is clamped to this width in
         * pixels, so the panel ranges from this width down to zero.
         */
        private val RIGHT_SIDE_MAX_WIDTH = 300.dp
        val ROOT_ROUTE = "root_route"
        val RIGHT_SIDE_ROUTE = "right_side_route"
        val CTRL_ROUTE = "ctrl_route"
        val TIP_ROUTE = "tip_route"
        val POPUP_ROUTE = "popup_route"
        private const val TAG = "ZmTabletLayout"
    }

    init {
        val pageMap = mutableMapOf<String, ZmAbsComposePage>().apply {
            this[ROOT_ROUTE] = ZmTabletRootPage(
                MeetingManager.sessionContext.layoutContainer.tabletRootPageCtrl, host,
                this@ZmTabletLayout
            )
            this[RIGHT_SIDE_ROUTE] = ZmTabletRightSidePage(rightSideController, host, this@ZmTabletLayout)
            this[CTRL_ROUTE] = ZmMeetingControlPage(MeetingManager.sessionContext.layoutContainer.controlPageCtrl, host, this@ZmTabletLayout)
            this[TIP_ROUTE] = ZmMeetingTipPage(MeetingManager.sessionContext.layoutContainer.tipPageCtrl, host, this@ZmTabletLayout)
            this[POPUP_ROUTE] = ZmMeetingPopupPage(MeetingManager.sessionContext.layoutContainer.popupPageCtrl, host, this@ZmTabletLayout)
        }
        // MainPage finds every page through childPages by these keys; a missing key makes that
        // page skip drawing because of the safe calls.
        childPages = pageMap
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        // Drag offset in pixels. It is remembered outside the visibility check, so a panel that is
        // closed and reopened keeps its previous width.
        var rightDragOffset by remember { mutableStateOf(0f) }
        // width of the right side page, shrunk by the accumulated drag offset
        val rightTmpDragOffset = RIGHT_SIDE_MAX_WIDTH - with(LocalDensity.current) { rightDragOffset.toDp() }
        val uiState by controller.rightPage.collectAsState()
        val rightSidePageRoute = uiState.currentRoute()

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 主画面页面 Video Content
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // Later calls in this Box draw on top, so the control and tip pages overlay the
                // root page content.
                childPages?.get(ROOT_ROUTE)?.MainPage()
                // control bar & top bar
                childPages?.get(CTRL_ROUTE)?.MainPage()
                childPages?.get(TIP_ROUTE)?.MainPage()
            }

            // right side bar
            // 这里的左右都在同一个父布局里，根据状态控制绘制right侧图像
            if (rightSidePageRoute.isNotEmpty()) {
                //rightDragState是右侧page拖动条
                val maxOffsetPx = with(LocalDensity.current) { RIGHT_SIDE_MAX_WIDTH.toPx() }
                // Positive deltas (dragging right) grow the offset and narrow the panel. For
                // example, at density 2 the cap is 600 px, and a 200 px drag gives a 100 dp
                // offset, leaving a 200 dp panel.
                val rightDragState = rememberDraggableState { delta ->
                    rightDragOffset = (rightDragOffset + delta).coerceIn(0f, maxOffsetPx)
                }
                VerticalTouchBar(
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.CenterVertically)
                        .draggable(state = rightDragState, orientation = Orientation.Horizontal)
                )
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(rightTmpDragOffset)
                ) {
                    childPages?.get(RIGHT_SIDE_ROUTE)?.MainPage()
                }
            }
        }

        // This is emitted after the Row rather than inside either pane, so the split's Boxes do
        // not size the popup page.
        childPages?.get(POPUP_ROUTE)?.MainPage()

        // Keyed on the route, so navigation runs on first composition and again only when the
        // route changes. This includes a change to an empty route, which hides the panel.
        LaunchedEffect(key1 = rightSidePageRoute) {
            rightSideController.navigateTo(rightSidePageRoute)
        }
    }
}
