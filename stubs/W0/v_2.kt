// Stand-in for ConstraintLayout-compose's (internal) designInfoProvider semantics setter under an obfuscated name (W0.v_2.a).
package W0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider

object v_2 {
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver, provider: DesignInfoProvider) {
        receiver[DesignInfoDataKey] = provider
    }
}
