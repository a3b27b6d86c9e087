// Stand-in for Compose UI's stringResource under an obfuscated name (e2.a_2.U: composer, string id; T: string id, format arguments, composer), for callers that pass the composer themselves.
package e2

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import Y.withComposer

object a_2 {
    @JvmStatic
    fun U(composer: Composer, id: Int): String = withComposer(composer) { stringResource(id) }

    /** With format arguments. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun T(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
        withComposer(composer) { stringResource(id, *(formatArgs as Array<out Any>)) }
}
