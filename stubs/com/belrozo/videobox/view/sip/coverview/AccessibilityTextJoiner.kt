// Stand-in for inlined parts of Compose layouts: the ends of the content group, node, Layout and container groups (each flag telling whether that end closes a node), and the start of a node's content.
package com.belrozo.videobox.view.sip.coverview

import androidx.compose.runtime.Composer

object AccessibilityTextJoiner {
    @JvmStatic
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    @JvmStatic
    fun endRestartGroup(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)

    /** Runs the node's modifier materializer on [updater] (a SkippableUpdater), then opens the content group. */
    @JvmStatic
    fun invokeContent(changed: Int, skippableUpdate: Function3<*, *, *, *>, updater: Any, composer: Composer, contentKey: Int) {
        Y.Function3Calls.call(skippableUpdate, updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }

    /** Same as [closeGroups], under the name other compiled callers use. */
    @JvmStatic
    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        closeGroups(composer, first, second, third, fourth)
}
