// Stand-in for the Compose runtime's composableLambda (obfuscated Y.f_2.b: composer, key, body; always tracked), and the way the stand-ins of this folder run a composable under a composer their callers pass in.
package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda

object f_2 {
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Unit> =
        @Suppress("UNCHECKED_CAST")
        (composableLambda(composer, key, true, block) as Function2<Composer, Int, Unit>)
}

/**
 * Runs [content] in [composer]'s composition and returns its value: a composable lambda is compiled
 * to a function of the composer and a change mask; mask 0 makes it always run.
 */
@Suppress("UNCHECKED_CAST")
fun <T> withComposer(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/** A slot the callers pass as a compiled lambda, shown as a composable slot. */
fun slot(content: Function2<Composer, Int, Unit>?): (@Composable () -> Unit)? =
    content?.let { body -> { body(currentComposer, 0) } }
