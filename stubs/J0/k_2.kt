// Stand-in for Compose UI's FontWeight constants under an obfuscated name (J0.k_2): B normal, J bold.
package J0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val B: FontWeight = FontWeight.Normal
    @JvmField val J: FontWeight = FontWeight.Bold
}
