// Stand-in for the inlined tail of Compose's ReusableComposeNode under an invented name (materialize.MaterializerKt; see b.b_2.x).
package materialize

import androidx.compose.runtime.Composer

object MaterializerKt {
    @JvmStatic
    fun applyMaterializer(updaterComposer: Composer, changed: Int, skippableUpdate: Function3<*, *, *, *>, composer: Composer, contentKey: Int) =
        b.b_2.x(updaterComposer, changed, skippableUpdate, composer, contentKey)
}
