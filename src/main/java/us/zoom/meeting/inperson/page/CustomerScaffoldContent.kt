/*
 * Composable callable that fills a scaffold body with the transcript messages, drawn by
 * contentList with the list state and coroutine scope handed in at construction.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import us.zoom.meeting.inperson.ui.contentList
import us.zoom.proguard.TranscriptItem as SpeakerMessageItem

internal class CustomerScaffoldContent(
    private val messages: List<SpeakerMessageItem>,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val page: ZmPersonalMeetingPage
) {

    /**
     * Called with the scaffold's inner padding; applying it as the list modifier keeps items from
     * sitting under the bars. Any click on the content goes to page.onContentClicked().
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        contentList(
            modifier = Modifier.padding(innerPadding),
            data = messages,
            listState = listState,
            coroutineScope = coroutineScope,
            onClick = { page.onContentClicked() })
    }
}
