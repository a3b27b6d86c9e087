/*
 * Constraint block that pins a child below the parent's top by normalMargin and centres it
 * horizontally between the parent's edges.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA1211111(
    private val normalMargin: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top, normalMargin)
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            // The margin value also sets the fixed width, so a 16dp normalMargin yields a
            // 16dp-wide child.
            width = Dimension.value(normalMargin)
            height = Dimension.wrapContent
        }
    }
}
