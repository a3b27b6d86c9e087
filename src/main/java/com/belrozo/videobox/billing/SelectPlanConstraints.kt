/*
 * Sets an element's constraints to fill the vertical gap between the select plan view and the
 * description column, with horizontal margins, in the form of a lambda that takes a
 * ConstrainScope.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains an element between the select plan view and the description column.
 */
internal class SelectPlanConstraints(
    private val vwSelectPlan: ConstrainedLayoutReference,
    private val colDesc: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The top and bottom links have no margins.
        scope.top.linkTo(
            anchor = vwSelectPlan.bottom
        )
        // With top and bottom both linked and the height set to wrapContent, ConstraintLayout
        // centres the element in the gap at the default 0.5 bias. For example, in a 40dp gap a
        // 20dp element sits 10dp from each anchor.
        scope.bottom.linkTo(
            anchor = colDesc.top
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = normalMargin
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = normalMargin
        )
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
