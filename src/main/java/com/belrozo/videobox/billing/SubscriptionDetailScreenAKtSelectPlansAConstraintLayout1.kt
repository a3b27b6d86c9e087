/*
 * Semantics block that stores the given design-info provider under DesignInfoDataKey, so the
 * provider can be read back from the node's semantics.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider as Measurer
import kotlin.jvm.internal.Lambda

class SubscriptionDetailScreenAKtSelectPlansAConstraintLayout1(
    private val measurer: Measurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope[DesignInfoDataKey] = measurer
    }
}
