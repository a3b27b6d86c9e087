// Stand-in for the inlined end of a Compose Row/Column: closes the content group, the layout node, the Layout group and the container group.
package us.zoom.proguard

import androidx.compose.runtime.Composer

object ComposeConstraintEnd {
    @JvmStatic
    fun end(composer: Composer) = ComposeGroupCloser.close(composer)
}
