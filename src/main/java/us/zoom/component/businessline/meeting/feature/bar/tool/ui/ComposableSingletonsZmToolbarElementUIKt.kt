package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import c0.b_2
import i0.q_2
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.videomeetings.R

/**
 * Fixed sample toolbar content. Every onClick is an empty lambda, so nothing reacts to taps.
 */
internal object ComposableSingletonsZmToolbarElementUIKt {

    /**
     * The same icon and text appear twice, with the second button disabled, so enabled and
     * disabled buttons render side by side.
     */
    val lambda1: @Composable () -> Unit = {
        Row(modifier = Modifier.background(q_2.b)) {
            ZmToolbarButton(
                R.drawable.icon_toolbar_mic_off,
                R.string.zm_btn_unmute,
                onClick = {},
            )
            ZmToolbarButton(
                R.drawable.icon_toolbar_mic_off,
                R.string.zm_btn_unmute,
                isEnabled = false,
                onClick = {},
            )
        }
    }

    /**
     * A full toolbar with two start items, two middle items and one end item on a dark background.
     */
    val lambda2: @Composable () -> Unit = {
        Box(modifier = d_2.o(d_2.c(Modifier, 1.0f)).background(Color(0xFF1C1C1E))) {
            val itemsStart = arrayListOf(
                ZmToolbarItem(
                    iconRes = R.drawable.icon_toolbar_mic_off,
                    textRes = R.string.zm_btn_unmute,
                    isEnabled = true,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconRes = R.drawable.icon_toolbar_video_on,
                    textRes = R.string.zm_btn_stop_video,
                    isEnabled = true,
                    onClick = {},
                ),
            )
            // Only the middle items set isOptional = true.
            val itemsMiddle = arrayListOf(
                ZmToolbarItem(
                    iconRes = R.drawable.icon_toolbar_plist,
                    textRes = R.string.zm_btn_participants,
                    isOptional = true,
                    isEnabled = true,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconRes = R.drawable.icon_toolbar_chat,
                    textRes = R.string.zm_btn_chat_109011,
                    isOptional = true,
                    isEnabled = true,
                    onClick = {},
                ),
            )
            val itemsEnd = arrayListOf(
                ZmToolbarItem(
                    iconRes = R.drawable.icon_toolbar_end,
                    textRes = R.string.zm_btn_end_meeting,
                    isEnabled = true,
                    onClick = {},
                ),
            )
            // This is the same three-list call as in ZmToolbarPage.MainPage, fed with these fixed
            // lists instead of controller state.
            ZmToolbarElement(
                modifier = d_2.p(Modifier, null, 3).align(b_2.f),
                startItems = itemsStart,
                middleItems = itemsMiddle,
                endItems = itemsEnd,
            )
        }
    }
}
