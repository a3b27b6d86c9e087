// Stand-in for Compose runtime's top-level helpers under an obfuscated name (Q.r_2): H invalidApplier (throws), M mutableStateOf.
package Q

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object r_2 {
    @JvmStatic
    fun H(): Unit = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun <T> M(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
