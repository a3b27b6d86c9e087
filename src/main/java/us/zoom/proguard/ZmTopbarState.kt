package us.zoom.proguard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem

/** The top bar: the title, the encryption icon (none when unencrypted) and the side buttons. */
data class ZmTopbarState(
    @StringRes val title: Int = 0,
    @DrawableRes val encryptIcon: Int? = null,
    val leftItems: List<ZmTopbarItem> = emptyList(),
    val rightItems: List<ZmTopbarItem> = emptyList(),
)
