// Stand-in for Compose runtime's SkippableUpdater constructor (for Java callers, which cannot build the value class) and its (published-internal) invalidApplier under invented names (Q.*).
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** The skippable updater over [composer] that a layout node's materializer takes. */
fun ComposerUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)

object ComposeRuntime {
    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
}
