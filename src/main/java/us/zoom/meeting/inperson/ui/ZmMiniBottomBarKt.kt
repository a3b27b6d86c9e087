/*
 * Lays out the collapsed bottom bar as a single row, with the time display at one end and a group
 * of small toolbar buttons at the other. Each button takes its icon, label, active flag and click
 * handler from its ZmToolbarBtnItem, and the bar itself keeps no state.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.ZmBottomBarItem

/**
 * The collapsed bottom bar: the elapsed time and the bar's buttons in one row. A tap outside the
 * buttons expands the bar again; the buttons take input only while [enabled].
 */
@Composable
fun ZmMiniBottomBar(
    item: ZmBottomBarItem.MiniItem,
    time: Long,
    buttons: List<ZmToolbarBtnItem>,
    enabled: Boolean
) {
    // Background and clickable come before padding, so the coloured and tappable area includes the
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrismTheme.colors.surface)
            .clickable { item.state.onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time is passed through unchanged; DefaultTimeBar decides how it is shown.
        DefaultTimeBar(time)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Buttons appear in list order, and an empty list leaves only the time. A button is
            // enabled only when the bar is enabled and the button is active, so enabled false
            // disables every button.
            buttons.forEach { button ->
                ToolbarButton(
                    modifier = Modifier.size(56.dp),
                    iconId = button.getIconResId(),
                    nameId = button.getNameResId(),
                    enabled = enabled && button.isActive(),
                    smallMode = true,
                    onClick = button.getClickHandler()
                )
            }
        }
    }
}
