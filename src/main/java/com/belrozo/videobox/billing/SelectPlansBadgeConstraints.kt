/*
 * Pins a ConstraintLayout child to the parent's bottom, inset by normalMargin, and centers it
 * horizontally.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SelectPlansBadgeConstraints(
    private val normalMargin: Dp,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        with(it) {
            bottom.linkTo(parent.bottom, normalMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width reuses the Dp given as the bottom margin, so changing normalMargin also
            // resizes the child.
            width = Dimension.value(normalMargin)
            height = Dimension.wrapContent
        }
    }
}
