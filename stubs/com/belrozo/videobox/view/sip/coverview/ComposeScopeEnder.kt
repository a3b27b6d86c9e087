// Stand-in for the inlined ends of Compose layouts under an invented name (ComposeScopeEnder.endScopes; see AccessibilityTextJoiner.closeGroups).
package com.belrozo.videobox.view.sip.coverview

import androidx.compose.runtime.Composer

object ComposeScopeEnder {
    @JvmStatic
    fun endScopes(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        AccessibilityTextJoiner.closeGroups(composer, first, second, third, fourth)
}
