// Stand-in for Compose UI's Alignment constants under an obfuscated name (c0.b_2): a the companion, o CenterHorizontally.
package c0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a: Alignment.Companion = Alignment.Companion
    @JvmField val o: Alignment.Horizontal = Alignment.CenterHorizontally
}
