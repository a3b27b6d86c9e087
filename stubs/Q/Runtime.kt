// Stand-in for Compose runtime's Composer, ComposerImpl (internal), Applier, State, MutableState, Composer.Empty, SkippableUpdater, structural equality and mutableStateOf/invalidApplier under invented names (Q.*).
package Q

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

typealias Composer = androidx.compose.runtime.Composer

typealias ComposerImpl = androidx.compose.runtime.Composer

typealias Applier = androidx.compose.runtime.Applier<*>

typealias ComposeState<T> = androidx.compose.runtime.State<T>

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Ends a group: the node when [isNode], else the replaceable group. */
fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The skippable updater over [composer] that a layout node's materializer takes. */
fun ComposerUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)

object ComposerEmpty {
    @JvmField val VALUE: Any = Composer.Empty
}

object ComposeSentinel {
    @JvmField val structuralEquality: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeRuntime {
    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
