/*
 * Centers a ConstraintLayout child in its parent and keeps normalMargin clear at the top and
 * bottom.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansFillConstraints(private val normalMargin: Dp) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Both sides are linked and the size wraps, so the default 0.5 bias centers the child,
            // and content larger than the space spills evenly past both anchors.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
