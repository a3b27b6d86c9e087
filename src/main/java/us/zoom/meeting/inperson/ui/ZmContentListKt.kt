/*
 * Draws the transcript as a lazy column fed by a list of transcript items, picking each row's look
 * by the item's subtype. The caller owns the list state and the coroutine scope, so the scroll
 * position survives recomposition and the automatic scroll runs in the caller's scope. Rename taps
 * hand the row index and message id to the item's own rename callback.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import us.zoom.proguard.TranscriptItem
import us.zoom.videomeetings.R

/**
 * The live transcript: each speaker header shows the time it started talking (a renamable one
 * opens the rename on tap), each message its text aligned by its language direction. The list
 * follows the newest entry; a tap on the list goes to [onClick].
 */
@Composable
fun contentList(
    modifier: Modifier,
    data: List<TranscriptItem>,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    onClick: () -> Unit
) {
    // The clickable covers the whole list, so a tap anywhere on it reaches onClick; a tap on a
    // rename header goes to that header's own handler.
    LazyColumn(modifier = modifier.fillMaxWidth().clickable { onClick() }, state = listState) {
        // The index given to the rename callback is the row's position in data at this
        // composition.
        itemsIndexed(data) { index, item ->
            when (item) {
                is TranscriptItem.Speaker -> Text(
                    text = item.time,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = colorResource(R.color.zm_v2_txt_information),
                    fontSize = 12.sp
                )
                is TranscriptItem.EditableSpeaker -> Text(
                    text = item.time,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .clickable { item.onRename(index, item.msgId, "") },
                    color = colorResource(R.color.zm_v2_txt_information),
                    fontSize = 12.sp
                )
                is TranscriptItem.Message -> Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
                    horizontalAlignment = item.alignment
                ) {
                    // The column's alignment places the message block to one side, while textAlign
                    // lines up the text inside it; both come from the item.
                    Text(text = item.content, textAlign = item.textAlign, fontSize = 16.sp)
                }
            }
        }
    }
    // Keyed on the size, the effect restarts only when entries are added or removed, so an entry
    // changed in place does not trigger a scroll.
    LaunchedEffect(data.size) {
        // An empty list has no last index, and data.size - 1 would be -1.
        if (data.isNotEmpty()) {
            // With 5 entries this animates to index 4; the scroll is launched in the caller's
            // scope rather than the effect's.
            coroutineScope.launch { listState.animateScrollToItem(data.size - 1) }
        }
    }
}
