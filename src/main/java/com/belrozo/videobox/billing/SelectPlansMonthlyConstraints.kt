/*
 * Constrains a ConstraintLayout child from the parent's start up to monthlyPlan's start. Its
 * height fills the parent minus normalMargin at the top and at the bottom.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansMonthlyConstraints(
    private val monthlyPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            start.linkTo(parent.start)
            // Unlike SelectPlansAnnualConstraints, this constraint leaves no margin between this
            // edge and monthlyPlan.
            end.linkTo(monthlyPlan.start)
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
    }
}
