// Stand-in for the inlined end of Compose's Column: closes the content group, the layout node, the Layout group and the Column group.
package us.zoom.proguard

import androidx.compose.runtime.Composer

object ComposeGroupCloser {
    @JvmStatic
    fun close(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
