// Stand-in for Compose UI's Alignment constants and the empty Modifier under invented names (modifiers.*).
package modifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val INSTANCE: Alignment.Companion = Alignment.Companion
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val END: Alignment.Horizontal = Alignment.End
}

object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
