package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class SubscriptionDetailScreenAKtSelectPlansAConstraintLayout1(
    private val measurer: Measurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Exposes the measurer as designInfoProvider in the semantics tree, so tooling can query this
     * layout's design information.
     */
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.designInfoProvider = measurer
    }
}
