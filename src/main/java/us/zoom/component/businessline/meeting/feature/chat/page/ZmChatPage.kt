/*
 * Renders a full-screen page that shows the fixed bold label "Chat Page" centred on a solid blue
 * background. The constructor passes its dependencies, host and optional parent page unchanged to
 * ZmAbsComposePage, so the base class gets the same objects this class keeps. The class adds no
 * state and overrides only MainPage.
 */
package us.zoom.component.businessline.meeting.feature.chat.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.ChatPageDependencies
import us.zoom.proguard.PageHost

class ZmChatPage constructor(
    private val controller: ChatPageDependencies,
    private val host: PageHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmChatPage"
    }

    @Composable
    override fun MainPage() {
        // The base page's composable content is emitted first, before the blue Box.
        super.MainPage()
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Blue, RectangleShape)
        ) {
            // Modifier.align(Alignment.Center) is available here because Text sits in the Box's
            // scope, and it centres the label on both axes.
            Text(
                text = "Chat Page",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }


}
