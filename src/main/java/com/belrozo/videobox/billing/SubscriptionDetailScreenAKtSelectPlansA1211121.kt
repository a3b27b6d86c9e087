/*
 * Constraint block placing a child directly below the rdbPlan reference, separated by smallMargin,
 * and stretching it across the parent's width.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA1211121(
    private val rdbPlan: ConstrainedLayoutReference,
    private val smallMargin: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(rdbPlan.bottom, smallMargin)
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            // Both horizontal links use a zero margin, so with fillToConstraints the child's width
            // equals the parent's width, for example 360dp in a 360dp parent.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
