// Stand-in for the inlined end of Compose's Box under a second name: see ComposeGroupCloser.close.
package us.zoom.proguard

import androidx.compose.runtime.Composer

object LayoutGroupEndHelper {
    @JvmStatic
    fun endGroups(composer: Composer) = ComposeGroupCloser.close(composer)
}
