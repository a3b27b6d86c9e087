/*
 * Immutable description of one top bar entry, pairing its click callback and icon with an optional
 * popup menu; every field has a default.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.data

import us.zoom.proguard.ToolbarMenu

data class ZmTopbarItem(
    val tag: String = "",
    val onClick: () -> Unit = {},
    val vectorIconId: Int = 0,
    val enabled: Boolean = false,
    val axText: String? = null,
    val menu: ToolbarMenu? = null,
)
