// Stand-in for the inlined middle of Compose's ReusableComposeNode: runs the layout node's modifier materializer, then opens the content group under contentKey.
package us.zoom.proguard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object MaterializeHelper {
    @JvmStatic
    fun invokeMaterialized(changed: Int, materialized: Function3<*, *, *, *>, updater: SkippableUpdater<Any?>, composer: Composer, contentKey: Int) {
        Y.Function3Calls.call(materialized, updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }
}
