// Stand-in for Compose runtime's Composer, ComposerImpl (internal), Applier, State, Composer.Empty and invalidApplier under invented names (runtime.*).
package runtime

import androidx.compose.runtime.CompositionLocalMap

typealias Composer = androidx.compose.runtime.Composer

typealias ComposerImpl = androidx.compose.runtime.Composer

typealias Applier = androidx.compose.runtime.Applier<*>

typealias ComposeState<T> = androidx.compose.runtime.State<T>

/** Ends a group: the node when [isNode], else the replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

object ComposerEmpty {
    @JvmField val EMPTY: Any = Composer.Empty
}

object ComposablesKt {
    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
}
