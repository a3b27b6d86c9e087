// Stand-in for the inlined tail of Compose's ReusableComposeNode under an invented name (b.BooleanStringHelper.invokeNode; see b.b_2.x).
package b

import androidx.compose.runtime.Composer

object BooleanStringHelper {
    @JvmStatic
    fun invokeNode(updaterComposer: Composer, changed: Int, skippableUpdate: Function3<*, *, *, *>, composer: Composer, contentKey: Int) =
        b_2.x(updaterComposer, changed, skippableUpdate, composer, contentKey)
}
