/*
 * Compose pieces for meeting layouts: a fixed-size rounded grey bar, and a status tip that shows a
 * string resource beside a small spinner, each paired with a preview. The previews wrap their
 * content in the dark Prism theme, so the tip's theme colors resolve as they would in the app.
 */
@file:JvmName("ZmMeetingElementUIKt")

package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uinova.compose.BaseTips
import us.zoom.videomeetings.R
import androidx.compose.material3.CircularProgressIndicator

@Composable
public fun VerticalTouchBar(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its placement and alignment apply outside
    // the fixed 4 by 44 dp size and the grey rounded background.
    Box(
        modifier
            .height(4.dp)
            .width(44.dp)
            .background(Color(0xFF8E8E93), RoundedCornerShape(10.dp))
    )
}

@Composable
public fun PreviewVerticalTouchBar() {
    ZMPrismTheme(
        ThemeFlavor.DarkThemeFlavor
    ) {
        Row(
            Modifier
                .background(Color(0xFF1C1C1E))
                .padding(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // RowScope's align overrides the Row's Top alignment for this child only, so the bar
            // is centred vertically.
            VerticalTouchBar(Modifier.align(Alignment.CenterVertically))
        }
    }
}

@Composable
public fun MeetingStatusTip(
    modifier: Modifier = Modifier,
    messageId: Int
) {
    // The message is looked up with stringResource, so messageId must be a string resource id. The
    // tip's colors come from the current Prism colors, and the spinner reuses the content color so
    // icon and text match.
    BaseTips(
        modifier,
        stringResource(messageId),
        LocalZMPrismColors.current.tipColor(),
        LocalZMPrismColors.current.tipContentColor(),
        {
            // small progress spinner shown as the tip's icon
            CircularProgressIndicator(
                Modifier.size(16.dp),
                LocalZMPrismColors.current.tipContentColor(),
                2.dp
            )
        }
    )
}

@Composable
public fun PreviewMeetingStatusTip() {
    ZMPrismTheme(
        ThemeFlavor.DarkThemeFlavor
    ) {
        // Filling the full width previews the tip at a typical banner width.
        MeetingStatusTip(
            Modifier.fillMaxWidth(1f),
            R.string.zm_msg_connecting
        )
    }
}
