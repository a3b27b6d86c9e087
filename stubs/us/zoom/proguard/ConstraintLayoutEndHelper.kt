// Stand-in for the inlined end of a Box inside Compose's ConstraintLayout under a second name: see ComposeGroupCloser.close.
package us.zoom.proguard

import androidx.compose.runtime.Composer

object ConstraintLayoutEndHelper {
    @JvmStatic
    fun endGroups(composer: Composer) = ComposeGroupCloser.close(composer)
}
