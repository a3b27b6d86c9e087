/*
 * Renders a floating card, hosted by the compose floating-view base class, that shows a recording
 * indicator, a label, an elapsed time, an audio waveform and one action button. Everything shown
 * comes from the controller. The card collects the controller's UI state flow and a separate
 * recording flag, so it recomposes whenever either one emits. The action button's click is handed
 * to the handler carried inside the current state. Moves of the card reach the controller only as
 * a bare notification through onPositionChanged, and the base class gets the content by calling
 * getComposableContent.
 */
package us.zoom.meeting.inperson.ui

import android.content.Context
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.proguard.TimeFormatUtil
import us.zoom.proguard.DisplayUtils
import us.zoom.uinova.compose.AbsComposeFloatingView
import us.zoom.videomeetings.R

/**
 * The controller is the only source of data and the only receiver of events for this view.
 */
class ZmFloatingWaveView(context: Context, private val controller: ZmPersonalMeetingPageController) :
    AbsComposeFloatingView(context) {

    /**
     * Uses the density of the current composition, so it can only be called from composable code;
     * at density 2.5, an input of 8f gives 20f pixels.
     */
    @Composable
    fun dpToPx(dp: Float): Float {
        return with(LocalDensity.current) { dp.dp.toPx() }
    }

    /**
     * Both coordinates are dropped; on each reported position change the controller learns only
     * that a move happened.
     */
    override fun onPositionChanged(leftPx: Float, topPx: Float) {
        controller.onFloatingViewMoved()
    }


    @Composable
    fun FloatWaveView(){
        // The display width in pixels is converted to dp and used as the card width, so the card
        // spans the whole screen width; for example, 1080 px at density 2.5 gives 432 dp, of which
        // the 4 dp outer padding on each side is taken off.
        val marginDP = DisplayUtils.px2dip(context, DisplayUtils.getDisplayWidth(context))
        // Because this is a delegated local, each read of uiState, including the one inside the
        // click lambda below, sees the latest value, and each new emission triggers recomposition.
        val uiState by controller.getFloatingWaveUiState().collectAsState()

        // This string is resolved again on every recomposition, so a new resource id in the state
        // changes the spoken description at once.
        val accDes = stringResource(uiState.contentDescriptionRes)

        // The order of the modifiers matters. The outer 4 dp padding leaves room for the shadow,
        // clip trims the background to the 12 dp rounded shape, and the inner 8 dp padding insets
        // the content.
        Box(
            modifier = Modifier
                .width(marginDP.dp)
                .wrapContentHeight()
                .padding(4.dp)
                .shadow(4.dp, RoundedCornerShape(12.dp))
                .clip(shape = RoundedCornerShape(12.dp))
                .background(
                    color = colorResource(id = R.color.zm_schedule_meeting_active_action_disable_background),
                    shape = RectangleShape
                )
                .padding(8.dp)
                .semantics(mergeDescendants = true) {
                    // Merging descendants under one description makes screen readers treat the
                    // card as a single node. The texts below clear their own semantics so that the
                    // label and time are not read a second time.
                    contentDescription = accDes
                }
        ) {
            Column {
                // This header row is fixed at 20 dp and pushes the label group to the left edge
                // and the timer to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    Row {
                        // The recording flag comes from its own controller flow, separate from
                        // uiState, so the indicator can toggle without a new UI state.
                        val isRecordingOn by controller.getRecordingOnState().collectAsState()
                        if (isRecordingOn) {
                            Image(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .size(14.dp),
                                painter = painterResource(id = R.drawable.zm_ic_record_on_vector),
                                contentDescription = null,
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        Text(
                            text = uiState.label,
                            modifier = Modifier
                                .clearAndSetSemantics {
                                }
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            color = colorResource(id = R.color.zm_schedule_meeting_inactive_text_color),
                            fontSize = 16.sp,
                            lineHeight = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }

                    // The elapsed time is formatted from uiState.time on every recomposition, so
                    // the ticking comes entirely from new state emissions.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 4.dp)
                            .clearAndSetSemantics {
                            },
                        text = TimeFormatUtil.formatDurationWithHourMode(uiState.time),
                        color = colorResource(id = R.color.zm_v2_txt_information),
                        fontSize = 16.sp,
                        lineHeight = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }

                // This 48 dp row holds the waveform and the 40 dp action button, both centred
                // vertically.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight(1f), the waveform takes all the row width left after the 40 dp
                    // button and its 2 dp paddings on each side; when the state is idle, show is
                    // false.
                    AudioWaveformView(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        audioData = uiState.heightList,
                        waveColor = colorResource(R.color.border_border_primary),
                        lineWidth = 2.dp,
                        show = !uiState.isIdle
                    )

                    Image(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(40.dp)
                            .clickable { uiState.actionButton.onClick() },
                        painter = painterResource(id = uiState.actionButton.iconRes),
                        contentDescription = stringResource(uiState.actionButton.descriptionRes),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
    }

    /**
     * The base class calls this to get the content it hosts, and the returned lambda renders the
     * card with no arguments.
     */
    override fun getComposableContent(): @Composable (() -> Unit) {
        return  {
            FloatWaveView()
        }
    }
}
