package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A stateless object, so every call site shares one instance.
 */
internal object SelectPlansClearSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Sets no properties, so the node's semantics are only cleared.
    }
}
