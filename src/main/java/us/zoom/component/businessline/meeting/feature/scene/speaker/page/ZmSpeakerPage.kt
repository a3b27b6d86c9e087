/*
 * Renders the speaker scene page in Compose as a column: an optional paged strip of video tiles on
 * top, with the main stream below. The streams, strip page index and page count are flows from the
 * controller, collected as Compose state, so any change recomposes the page. The arrow buttons and
 * the strip's page callback hand paging back to the controller, and its index and count then
 * decide the arrows' first argument.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.ZmSpeakerView
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.ZmStripeView
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.TurnPageButton
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.PageHost
import us.zoom.proguard.SpeakerSceneController
import us.zoom.proguard.StreamId
import us.zoom.videomeetings.R

class ZmSpeakerPage(controller: SpeakerSceneController, host: PageHost, composePage: ZmAbsComposePage?) : ZmAbsComposePage(controller, host, composePage) {
    companion object {
        private const val TAG = "ZmSpeakerPage"
        /**
         * At density 2.0 this gives a 120 dp strip, and at 3.0 an 80 dp strip.
         */
        private const val STRIPE_HEIGHT_PX = 240
    }

    private val controller = controller
    private val host = host
    private val composePage = composePage

    @Composable
    override fun MainPage() {
        // The base page's composable content is emitted before this page's own layout.
        super.MainPage()
        val mainStream by controller.mainStream().collectAsState()
        val stripeStreams by controller.stripeStreams().collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            // With an empty stripe list the strip is not composed, so the main view gets the whole
            // column.
            if (stripeStreams.size > 0) {
                StripeVideo(stripeStreams)
            }
            // A null main stream leaves the area below the strip empty.
            mainStream?.let {
                // Column measures children in order, so fillMaxSize here takes only the height
                // left after the strip.
                ZmSpeakerView(Modifier.fillMaxSize(), it)
            }
        }
    }

    @Composable
    private fun StripeVideo(streams: List<StreamId>) {
        val stripePageIndex by controller.stripePageIndex().collectAsState()
        val stripePageCount by controller.stripePageCount().collectAsState()
        // The stripe height is given in pixels and converted to dp for the current density.
        val stripeHeight = with(LocalDensity.current) { STRIPE_HEIGHT_PX.toDp() }
        Row(
            modifier = Modifier.fillMaxWidth().height(stripeHeight).padding(horizontal = 100.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // True only when not on the first page, that is, when the index is above 0.
            TurnPageButton(
                stripePageIndex > 0,
                R.string.zm_ax_polling_btn_prev_307501,
                R.drawable.icon_gallery_turn_left,
                { controller.showPreviousStripePage() }
            )
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the strip all the width left after both buttons and spacers, inside
            // the 100 dp side padding.
            ZmStripeView(
                Modifier.fillMaxHeight().weight(1f),
                stripePageIndex,
                streams,
                { page -> controller.onStripePageSelected(page) }
            )
            Spacer(modifier = Modifier.width(4.dp))
            // With a page count of 3 this is false at index 2, and with a count of 0 it is false
            // for any index of 0 or more.
            TurnPageButton(
                stripePageIndex < stripePageCount - 1,
                R.string.zm_ax_polling_btn_next_307501,
                R.drawable.icon_gallery_turn_right,
                { controller.showNextStripePage() }
            )
        }
    }
}
