/*
 * Holds two fixed composable lambdas that draw toolbar UI with hard-coded items and click handlers
 * that do nothing. lambda1 puts two ToolbarButtons side by side on black, one enabled and one
 * disabled. lambda2 fills its space with a dark background and centres a FloatingToolbar. That
 * toolbar has five ZmToolbarItem entries in start, middle and end groups.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.videomeetings.R

internal object ComposableSingletonsZmToolbarElementUIKt {

    val lambda1: @Composable () -> Unit = {
        Row(modifier = Modifier.background(Color.Black)) {
            ToolbarButton(
                R.drawable.icon_toolbar_mic_off,
                R.string.zm_btn_unmute,
                onClick = {},
            )
            // Same icon and label as the button above, but enabled = false, so both button states
            // can be compared directly.
            ToolbarButton(
                R.drawable.icon_toolbar_mic_off,
                R.string.zm_btn_unmute,
                enabled = false,
                onClick = {},
            )
        }
    }

    /**
     * fillMaxSize(1.0f) makes the dark backdrop cover all the width and height available to the
     * lambda.
     */
    val lambda2: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(1.0f).background(Color(0xFF1C1C1E))) {
            // Start group has two items, both enabled, each with an empty onClick.
            val itemsStart = arrayListOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_mic_off,
                    nameId = R.string.zm_btn_unmute,
                    enabled = true,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_video_on,
                    nameId = R.string.zm_btn_stop_video,
                    enabled = true,
                    onClick = {},
                ),
            )
            val itemsMiddle = arrayListOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_plist,
                    nameId = R.string.zm_btn_participants,
                    enabled = true,
                    onClick = {},
                ),
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_chat,
                    nameId = R.string.zm_btn_chat_109011,
                    enabled = true,
                    onClick = {},
                ),
            )
            // The end group holds a single item.
            val itemsEnd = arrayListOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_end,
                    nameId = R.string.zm_btn_end_meeting,
                    enabled = true,
                    onClick = {},
                ),
            )
            // wrapContentSize keeps the toolbar at its own measured size rather than stretching it
            // to the full-size Box. align(Alignment.Center) then places it in the middle of that
            // Box.
            FloatingToolbar(
                modifier = Modifier.wrapContentSize().align(Alignment.Center),
                itemsStart = itemsStart,
                itemsMiddle = itemsMiddle,
                itemsEnd = itemsEnd,
            )
        }
    }
}
