// Stand-in for the inlined ends of Compose layouts under an invented name (ComposeGroupHelper.endGroups; see AccessibilityTextJoiner.closeGroups).
package com.belrozo.videobox.view.sip.coverview

import androidx.compose.runtime.Composer

object ComposeGroupHelper {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        AccessibilityTextJoiner.closeGroups(composer, first, second, third, fourth)
}
