// Stand-in for Compose's Color constants under an obfuscated name (i0.q_2), as the packed values compiled callers pass: e white, f red, j transparent, k unspecified (no tint), l black.
package i0

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField val e: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Red.value.toLong()
    @JvmField val j: Long = Color.Transparent.value.toLong()
    @JvmField val k: Long = Color.Unspecified.value.toLong()
    @JvmField val l: Long = Color.Black.value.toLong()
}
