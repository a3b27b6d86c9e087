/*
 * Builds the default in-person recording bottom bar with Jetpack Compose. It stacks a drag
 * indicator, the elapsed time, an optional waveform-and-timeline row and a two-button control row.
 * DefaultBottomBar is the entry point and hands each section its part of the state: time to
 * DefaultTimeBar, the recording flag, audio samples and animation flag to DefaultAnimationBar, and
 * the BottomBarItems to DefaultControlBar. Tapping anywhere on the bar calls onDrag. The private
 * ToolbarButton resolves accessibility text before delegating to another ToolbarButton overload.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.proguard.InPersonBottomBarState
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.TimeFormatUtil
import us.zoom.videomeetings.R

@Preview
@Composable
private fun DefaultBottomBarPreview() {
    // Preview with fixed sample values: recording in progress, a single audio sample and animation
    // on, so every section of the bar is drawn.
    DefaultBottomBar(
        item = InPersonBottomBarState.BottomBarItems(
            true,
            startButton = ZmToolbarBtnItem(
                iconId = R.drawable.zm_ic_pause_vector,
                nameId = R.string.zm_record_btn_pause,
                enabled = true,
                extraAccText = R.string.zm_record_btn_pause,
                onClick = { }
            ),
            endButton = ZmToolbarBtnItem(
                iconId = R.drawable.zm_ic_done_vector,
                nameId = R.string.zm_btn_end_meeting,
                enabled = true,
                extraAccText = R.string.zm_btn_end_meeting,
                onClick = { }
            )
        ), time = 78L, isRecordingInProgress = true, audioData = listOf(1),
        showAnimation = true, onDrag = { })
}


/**
 * Lays out the item's start and end buttons in a ConstraintLayout with 12dp padding on every side.
 */
@Composable
fun DefaultControlBar(item: InPersonBottomBarState.BottomBarItems) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(12.dp)
    ) {
        val (
            center,
            rightButton,
        ) = createRefs()
        Box(
            modifier = Modifier.constrainAs(ref = center) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        ) {
            // The start button uses the full-size form and a null extra text, so its accessibility
            // text always comes from getAccTextId.
            ToolbarButton(
                Modifier,
                item.startButton.getIconResId(),
                item.startButton.getNameResId(),
                item.startButton.getAccTextId(),
                false,
                null,
                item.startButton.getClickHandler(),
            )
        }

        // The end button sits right of the centered button and shares its bottom edge.
        Box(
            modifier = Modifier.constrainAs(rightButton) {
                start.linkTo(center.end)
                end.linkTo(parent.end)
                bottom.linkTo(center.bottom)
            }) {
            // The end button uses the compact form (smallMode true); its accessibility text also
            // comes from the resource.
            ToolbarButton(
                Modifier,
                item.endButton.getIconResId(),
                item.endButton.getNameResId(),
                item.endButton.getAccTextId(),
                true,
                null,
                item.endButton.getClickHandler(),
            )
        }
    }
}


/**
 * Draws nothing at all when isRecordingInProgress is false, so the bar shrinks by this row's 48dp
 * height; show defaults to false, which keeps the wave inactive.
 */
@Composable
fun DefaultAnimationBar(
    modifier: Modifier,
    isRecordingInProgress: Boolean,
    audioData: List<Int>,
    show: Boolean = false
) {

    if (isRecordingInProgress) {
        Row(
            modifier = modifier.fillMaxWidth().height(48.dp),
        ) {
            // The wave and the timeline box both take weight 1f, so each gets half of the row
            // width.
            WaveView(
                modifier = modifier.weight(1f),
                audioData = audioData,
                color = colorResource(id = R.color.border_border_primary),
                maxLevel = 2f,
                active = show
            )

            // Inside this Box the Canvas comes after the Image, so the line is painted over the
            // left-aligned timeline icon.
            Box(modifier = modifier.weight(1f), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.zm_ic_timeline_vector),
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterStart),
                    contentScale = ContentScale.Fit
                )
                // Horizontal line through the vertical middle of the bar.
                Canvas(modifier = Modifier.fillMaxWidth()) {
                    // strokeWidth is in pixels rather than dp, so the line's visible thickness
                    // changes with screen density.
                    drawLine(
                        color = Color(0xFF98A0A9),
                        start = Offset(x = 0f, size.height / 2),
                        end = Offset(x = size.width, size.height / 2),
                        strokeWidth = 4f
                    )
                }
            }
        }
    }

}


/**
 * Shows the duration that TimeFormatUtil produces from time, in 18sp semibold centered text.
 */
@Composable
fun DefaultTimeBar(time: Long) {
    val textStr = TimeFormatUtil.formatDurationWithHourMode(time)
    Text(
        text = textStr, modifier = Modifier.padding(vertical = 8.dp).semantics {
            text = AnnotatedString(textStr)
            focused = true
        },
        color = colorResource(id = R.color.zm_v2_txt_information),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

@Composable
fun DefaultBottomBar(
    item: InPersonBottomBarState.BottomBarItems,
    time: Long,
    isRecordingInProgress: Boolean,
    audioData: List<Int>,
    showAnimation: Boolean,
    onDrag: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable {
            onDrag()
        }.background(PrismTheme.colors.surface).padding(
            vertical = 8.dp,
        ).semantics { }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Children appear top to bottom in this order. Because the animation row may be empty, the
        // control row moves up when nothing is recording.
        DragIndicator()
        DefaultTimeBar(time)

        DefaultAnimationBar(
            modifier = Modifier, isRecordingInProgress = isRecordingInProgress,
            audioData = audioData, show = showAnimation
        )

        DefaultControlBar(item)
    }
}

/**
 * Centers the resize indicator icon across the full width. The empty contentDescription gives it
 * no spoken label.
 */
@Composable
fun DragIndicator() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(id = R.drawable.zm_ic_resize_indicator_vector),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Preview of the drag indicator on its own.
 */
@Preview
@Composable
private fun DragIndicatorPreview() {
    DragIndicator()
}

/**
 * A bar button whose extra accessibility text comes from a string resource; [smallMode] draws the
 * compact form.
 */
@Composable
private fun ToolbarButton(
    modifier: Modifier,
    iconId: Int,
    nameId: Int,
    accTextId: Int,
    smallMode: Boolean,
    extraAccText: String?,
    onClick: () -> Unit,
) {
    // A non-null extraAccText takes priority. Otherwise accTextId is resolved with stringResource.
    // Both callers in this file pass null, so the resource is what gets used.
    ToolbarButton(
        modifier = modifier,
        iconId = iconId,
        nameId = nameId,
        smallMode = smallMode,
        extraAccText = extraAccText ?: stringResource(id = accTextId),
        onClick = onClick,
    )
}
