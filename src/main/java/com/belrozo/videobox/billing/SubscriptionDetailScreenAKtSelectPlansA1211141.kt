/*
 * Constraint block anchoring a child above the parent's bottom by normalMargin and spanning the
 * parent's full width.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA1211141(
    private val normalMargin: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            bottom.linkTo(parent.bottom, normalMargin)
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            // Both horizontal links use a zero margin, so fillToConstraints makes the width
            // exactly the parent's width.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
