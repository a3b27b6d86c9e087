// Stand-in for Compose UI's empty Modifier (the companion) under an obfuscated name (c0.o_2.c).
package c0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField val c: Modifier = Modifier
}
