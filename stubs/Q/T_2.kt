// Stand-in for Compose runtime's structural-equality mutation policy under an obfuscated name (Q.T_2.F).
package Q

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object T_2 {
    @JvmField val F: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
