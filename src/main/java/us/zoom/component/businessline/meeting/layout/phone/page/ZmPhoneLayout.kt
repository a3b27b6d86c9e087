/*
 * Arranges a phone meeting screen from four child pages (root, control, tip and popup), built once
 * at construction from controllers in MeetingManager's session layout container and stored in
 * childPages under route keys. MainPage reads the current screen fold mode and picks one of three
 * arrangements. Tabletop splits the screen into a top and a bottom half, and book mode into a left
 * and a right half, with root and tip in the first half and control and popup in the second. Any
 * other mode emits all four pages one after another in a single sequence.
 */
package us.zoom.component.businessline.meeting.layout.phone.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingControlPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingPopupPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingTipPage
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost
import us.zoom.proguard.ZmAbsComposePageController

class ZmPhoneLayout(
    private val controller: ZmAbsComposePageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmPhoneLayout"

        /**
         * These keys both register child pages in init and look them up during layout; a key
         * missing from childPages renders nothing, because every lookup uses safe calls.
         */
        val ROOT_ROUTE: String = "root_route"
        val CTRL_ROUTE: String = "ctrl_route"
        val TIP_ROUTE: String = "tip_route"
        val POPUP_ROUTE: String = "popup_route"
    }

    init {
        // LinkedHashMap keeps insertion order, but the layout functions fetch each page by key, so
        // drawing order comes from their call order, not from the map.
        val secondLevelChildPages = LinkedHashMap<String, ZmAbsComposePage>()
        secondLevelChildPages[ROOT_ROUTE] =
            ZmPhoneRootPage(MeetingManager.sessionContext.layoutContainer.phoneRootPageCtrl, host, this)
        secondLevelChildPages[CTRL_ROUTE] =
            ZmMeetingControlPage(MeetingManager.sessionContext.layoutContainer.controlPageCtrl, host, this)
        secondLevelChildPages[TIP_ROUTE] =
            ZmMeetingTipPage(MeetingManager.sessionContext.layoutContainer.tipPageCtrl, host, this)
        secondLevelChildPages[POPUP_ROUTE] =
            ZmMeetingPopupPage(MeetingManager.sessionContext.layoutContainer.popupPageCtrl, host, this)

        childPages = secondLevelChildPages
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Tabletop and Book get split layouts; every other value, including any fold mode added
        // later to ScreenFoldMode, falls to the flat layout.
        when (screenFoldModeState.value) {
            ScreenFoldMode.Tabletop -> {
                LayoutForTabletopMode()
            }
            ScreenFoldMode.Book -> {
                LayoutForBookMode()
            }
            else -> {
                LayoutForFlatMode()
            }
        }
    }

    @Composable
    private fun LayoutForTabletopMode() {
        /*
        象棋桌模式布局结构为：
        第一行：第一层: 视频，第二层: 悬浮提示
        第二行：第一层: 底部控制栏，第二层: 弹窗，对话框，输入框
         */

        Column(modifier = Modifier.fillMaxSize()) {
            // Both boxes use weight(1f), so they share the height left after the 10 dp spacer
            // equally; in a Box later children draw over earlier ones, so tips overlay the video.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                childPages?.get(ROOT_ROUTE)?.MainPage()
                childPages?.get(TIP_ROUTE)?.MainPage()
            }

            Spacer(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Popup is composed after control, so dialogs and input fields draw above the
                // control bar.
                childPages?.get(CTRL_ROUTE)?.MainPage()
                childPages?.get(POPUP_ROUTE)?.MainPage()
            }
        }
    }

    @Composable
    private fun LayoutForBookMode() {
        /*
        书本模式布局结构为：
        第一行：第一屏：第一层: 视频，第二层: 悬浮提示
        第二行：第二屏：第一层: 底部控制栏，第二层: 弹窗，对话框，输入框
         */

        Row(modifier = Modifier.fillMaxSize()) {
            // Same split as tabletop turned sideways: equal widths beside a 10 dp horizontal gap.
            Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                childPages?.get(ROOT_ROUTE)?.MainPage()
                childPages?.get(TIP_ROUTE)?.MainPage()
            }

            Spacer(modifier = Modifier.width(10.dp))

            Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                childPages?.get(CTRL_ROUTE)?.MainPage()
                childPages?.get(POPUP_ROUTE)?.MainPage()
            }
        }
    }

    @Composable
    private fun LayoutForFlatMode() {
        /*
        平板模式布局结构为：
        第一行：第一层: 视频，第二层: 控制栏，第三层：悬浮窗，第四层: 弹窗
         */

        childPages?.get(ROOT_ROUTE)?.MainPage()
        // No wrapping container here, so the layout hosting MainPage places these pages; call
        // order sets stacking, with popup composed last.
        childPages?.get(CTRL_ROUTE)?.MainPage()
        childPages?.get(TIP_ROUTE)?.MainPage()
        childPages?.get(POPUP_ROUTE)?.MainPage()
    }
}
