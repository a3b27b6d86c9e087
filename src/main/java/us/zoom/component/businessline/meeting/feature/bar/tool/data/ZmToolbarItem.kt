package us.zoom.component.businessline.meeting.feature.bar.tool.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import us.zoom.proguard.ToolbarMenu

/**
 * Every field has a default, so a bare item has 0 resource ids, is disabled and ignores clicks.
 */
data class ZmToolbarItem(
    val tag: String = "",
    @DrawableRes val iconId: Int = 0, // default to 0, which make it a invalid resId
    @StringRes val nameId: Int = 0, // default to 0, which make it a invalid resId
    val showRedDot: Boolean = false,
    val enabled: Boolean = false,
    val extraAccText: String? = null,
    val onClick: () -> Unit = {},
    val menu: ToolbarMenu? = null,
)
