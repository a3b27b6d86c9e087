/*
 * Constraint block placing a child after the end of the colPlans reference, separated by
 * normalMargin, with its height fixed at itemHeight.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA131(
    private val normalMargin: Dp,
    private val colPlans: ConstrainedLayoutReference,
    private val itemHeight: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top, normalMargin)
            start.linkTo(colPlans.end, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            width = Dimension.wrapContent
            // Top and bottom links have equal margins while the height is fixed, so the child is
            // centred in the inset span: a 48dp item in a 100dp parent with 16dp margins sits 26dp
            // from the top.
            height = Dimension.value(itemHeight)
        }
    }
}
