/*
 * Builds a centred row of recording buttons, choosing which buttons appear from two flags on the
 * item, and adds a design-time preview. Each button's click is wired straight to the matching
 * callback on the item. The private ToolbarButton only forwards its arguments to an overload that
 * has differently named parameters.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ThemeFlavor as PrismThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.RecordingControlItem
import us.zoom.videomeetings.R

/**
 * 录制控制条
 */
@Composable
fun RecordingControlBar(
    modifier: Modifier,
    item: RecordingControlItem
) {
    // The buttons are spaced 16 dp apart, and the group is centred horizontally within the full
    // width.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
        // There are three outcomes: recording and paused shows resume and stop, recording and
        // running shows pause and stop, and not recording shows start alone.
        if(item.isRecording) {
            if(item.isPaused){
                // Resume reuses the start icon, and only its description differs from the
                // start-record button.
                ToolbarButton(
                    modifier = Modifier,
                    resId = R.drawable.zm_ic_btn_start_vector,
                    descriptionResId = R.string.zm_record_btn_resume,
                    onClick = item.onResume
                )
            } else {
                ToolbarButton(
                    modifier = Modifier,
                    resId = R.drawable.zm_ic_pause_vector,
                    descriptionResId = R.string.zm_record_btn_pause,
                    onClick = item.onPause
                )
            }
            // Stop appears in both recording states, whether paused or not.
            ToolbarButton(
                modifier = Modifier,
                resId = R.drawable.zm_ic_btn_stop_vector,
                descriptionResId = R.string.zm_record_btn_stop,
                onClick = item.onStop
            )
        }else {
            ToolbarButton(
                modifier =  Modifier,
                resId = R.drawable.zm_ic_btn_start_vector,
                descriptionResId = R.string.zm_record_btn_start_record,
                onClick = item.onStart
            )
        }
    }
}


@Composable
@Preview(showBackground= true)
fun PreviewRecordingControlBar(){

    // This light-theme preview shows a running, unpaused recording, so the pause and stop buttons
    // appear, and every callback does nothing.
    ZMPrismTheme(
        flavor = PrismThemeFlavor.LightThemeFlavor
    ) {
        RecordingControlBar(
            modifier = Modifier,
            item = RecordingControlItem(
                isRecording = true,
                isPaused = false,
                onPause = { },
                onResume = { },
                onStop = { },
                onStart = { },
            )
        )
    }

}

/** A recording control: icon over its label, with the label's text as the button's name. */
@Composable
private fun ToolbarButton(modifier: Modifier, resId: Int, descriptionResId: Int, onClick: () -> Unit) {
    // The named arguments iconId and nameId make this call resolve to the other ToolbarButton
    // overload rather than to this function itself.
    ToolbarButton(modifier = modifier, iconId = resId, nameId = descriptionResId, onClick = onClick)
}
