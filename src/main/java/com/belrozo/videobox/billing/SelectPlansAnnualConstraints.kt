/*
 * Constrains a ConstraintLayout child to run from the parent's start to annualPlan's start, with a
 * gap of normalMargin before annualPlan and an inset of normalMargin at the top and bottom.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansAnnualConstraints(
    private val annualPlan: ConstrainedLayoutReference,
    private val normalMargin: Dp,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            start.linkTo(parent.start)
            end.linkTo(annualPlan.start, normalMargin)
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            width = Dimension.wrapContent
            // The height spans the gap between the top and bottom anchors, so a 100dp parent with
            // 8dp margins gives an 84dp child.
            height = Dimension.fillToConstraints
        }
    }
}
