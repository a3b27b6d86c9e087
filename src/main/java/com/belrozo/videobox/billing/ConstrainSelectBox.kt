/*
 * Supplies constraints that hang an element from a horizontal guideline and center it between the
 * parent's start and end. Every link uses zero margin.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens
import material.SizeValue

internal class ConstrainSelectBox(private val centerHorGuideline: HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainScope = constrainAs
        Dimens.linkTo(
            constrainScope.top,
            centerHorGuideline, 0F, 6
        )
        ComposeUtils.linkTo(
            constrainScope.start,
            constrainScope.parent.start, 0F, 6
        )
        ComposeUtils.linkTo(
            constrainScope.end,
            constrainScope.parent.end, 0F, 6
        )
        // Width wraps content, while height is fixed at 36 through SizeValue instead of following
        // content.
        constrainScope.setWidth(DimensionSpec(DimensionMode.WRAP_CONTENT))
        constrainScope.setHeight(DimensionSpec(SizeValue(36F, 1)))
    }
}
