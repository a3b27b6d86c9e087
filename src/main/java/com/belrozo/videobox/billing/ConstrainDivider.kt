/*
 * Supplies constraints that hang an element just below a horizontal guideline and stretch it from
 * the parent start to the start of txtSelect. The guideline offset and both side margins come from
 * the constructor, so the caller sets all spacing.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens

internal class ConstrainDivider(
    private val centerHorGuideline: HorizontalAnchor,
    private val dividerMargin: Float,
    private val bigMargin: Float,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainScope = constrainAs
        Dimens.linkTo(
            constrainScope.top,
            centerHorGuideline,
            dividerMargin, 4
        )
        ComposeUtils.linkTo(
            constrainScope.start,
            constrainScope.parent.start,
            bigMargin, 4
        )
        // The end is tied to txtSelect rather than the parent, so the element stops normalMargin
        // short of that reference.
        ComposeUtils.linkTo(
            constrainScope.end,
            txtSelect.start,
            normalMargin, 4
        )
        // Width fills between the start and end links, and height wraps content.
        constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
        constrainScope.setHeight(DimensionSpec(DimensionMode.WRAP_CONTENT))
    }
}
