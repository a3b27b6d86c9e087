/*
 * Constraint block pinning a child to the parent's end edge and stretching it vertically between
 * the parent's top and bottom, each inset by normalMargin.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA1211161(
    private val normalMargin: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            // Only the end edge is linked horizontally, so the wrapped width extends from the end
            // edge toward the start side.
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
