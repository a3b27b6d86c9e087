// Stand-in for Compose foundation's Arrangement constants under an obfuscated name (z.k_2): d Top, f Center.
package z

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    @JvmField val d: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.Center
}
