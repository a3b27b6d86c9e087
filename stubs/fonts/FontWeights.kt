// Stand-in for Compose UI's FontWeight constants under an invented name (fonts.FontWeights).
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val SEMI_BOLD: FontWeight = FontWeight.SemiBold
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
}
