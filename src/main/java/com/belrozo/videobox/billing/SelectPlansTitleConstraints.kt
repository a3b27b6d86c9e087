/*
 * Places a ConstraintLayout child between the end of title and the start of monthlyPlan. Its
 * height fills the parent minus normalMargin at the top and at the bottom.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansTitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val monthlyPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            // The start is anchored to the title reference rather than the parent, so the
            // horizontal position follows wherever that element lands.
            start.linkTo(title.end)
            end.linkTo(monthlyPlan.start)
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
