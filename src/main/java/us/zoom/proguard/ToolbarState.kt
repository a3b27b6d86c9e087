package us.zoom.proguard

import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem

/** The toolbar's buttons: left (audio, video), center (participants, reactions), right (end). */
data class ToolbarState(
    val leftItems: List<ZmToolbarItem> = emptyList(),
    val centerItems: List<ZmToolbarItem> = emptyList(),
    val rightItems: List<ZmToolbarItem> = emptyList(),
)
