/*
 * Lays out a paged gallery as one full-size row: an optional previous button, the gallery view
 * taking the leftover width, and an optional next button. Page index, page count and the stream
 * list come from controller StateFlows, and collecting them makes every new value recompose the
 * row. Button clicks and the gallery's page callback go back to the controller, which then emits
 * new state. Nothing is drawn while the index is negative or the stream list is empty.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.page

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.feature.scene.gallery.ui.TurnPageButton
import us.zoom.component.businessline.meeting.feature.scene.gallery.ui.ZmGalleryView
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.GalleryPageDependencies
import us.zoom.proguard.PageHost
import us.zoom.videomeetings.R

class ZmGalleryPage constructor(
    private val controller: GalleryPageDependencies,
    private val host: PageHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmGalleryPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        val pageIndex by controller.pageIndexState().collectAsState()
        val pageCount by controller.pageCountState().collectAsState()
        val streams by controller.streamsState().collectAsState()
        // The early return comes after all three collectAsState calls, so the subscriptions stay
        // active and a later valid index or non-empty list redraws the row.
        if (pageIndex < 0 || streams.size <= 0) return

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shown index is one-based: pageIndex 0 with pageCount 3 gives "1/3", and both
            // buttons receive this same text.
            val pageCountText = "${pageIndex + 1}/${pageCount}"
            // The buttons appear only with two or more pages; with a single page, the gallery and
            // its two 4.dp spacers fill the row.
            if (pageCount > 1) {
                // The previous button is disabled at index 0, so this button never asks
                // previousPage to go below the first page.
                TurnPageButton(
                    enabled = pageIndex > 0,
                    nameId = R.string.zm_ax_polling_btn_prev_307501,
                    iconId = R.drawable.icon_gallery_turn_left,
                    pageTxt = pageCountText,
                    onClick = {
                        controller.previousPage()
                    },
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the view all the width that is left after the buttons and spacers.
            // The index it reports is passed to setPage.
            ZmGalleryView(
                modifier = Modifier.fillMaxHeight().weight(1f),
                pageIndex = pageIndex,
                streams = streams,
                onPageCountChanged = { index ->
                    controller.setPage(index)
                }
            )
            Spacer(modifier = Modifier.width(4.dp))
            if (pageCount > 1) {
                // The next button is enabled only while pageIndex < pageCount - 1; with 3 pages,
                // index 2 disables it.
                TurnPageButton(
                    enabled = pageIndex < pageCount - 1,
                    nameId = R.string.zm_ax_polling_btn_next_307501,
                    iconId = R.drawable.icon_gallery_turn_right,
                    pageTxt = pageCountText,
                    onClick = {
                        controller.nextPage()
                    },
                )
            }
        }

    }
}
