// Stand-in for Compose UI's Modifier, its companion and Alignment constants under invented names (c0.Modifier, c0.ModifierCompanion, c0.Alignments).
package c0

import androidx.compose.ui.Alignment

typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
}

object Alignments {
    @JvmField val INSTANCE: Alignment.Companion = Alignment.Companion
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
