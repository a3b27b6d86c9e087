/*
 * Draws a placeholder scene for the ASL page: after the base page content, a dark gray box fills
 * the available space with a bold label centered in it. The controller, host and parent page go
 * straight to ZmAbsComposePage, and this class adds only the drawing in MainPage.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene



import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier



import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.ZmASLSceneController
import us.zoom.proguard.ZmComposePageHost
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class ZmASLScenePage(
    private val controller: ZmASLSceneController,
    private val host: ZmComposePageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmASLScenePage"
    }

    @Composable
    override fun MainPage() {
        // Base page composition runs before this page's box is emitted.
        super.MainPage()

        Box(
            modifier = Modifier.fillMaxSize().background(Color.DarkGray, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier.align(Alignment.Center) overrides the box's TopStart content alignment for
            // this child, so the label sits in the middle on both axes.
            Text(
                "ASL Page",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
    }

}
