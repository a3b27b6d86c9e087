/*
 * Supplies constraints that fit an element vertically between the bottom of colTitle and a
 * horizontal guideline, with bigMargin on each side. The top gap uses bigMargin24dp and the bottom
 * gap uses bigMargin, so the two vertical spacings can differ.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens

internal class ConstrainTitle(
    private val colTitle: ConstrainedLayoutReference,
    private val bigMargin24dp: Float,
    private val centerHorGuideline: HorizontalAnchor,
    private val bigMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainScope = constrainAs
        Dimens.linkTo(
            constrainScope.top,
            colTitle.bottom,
            bigMargin24dp, 4,
        )
        Dimens.linkTo(
            constrainScope.bottom,
            centerHorGuideline,
            bigMargin, 4
        )
        ComposeUtils.linkTo(
            constrainScope.start,
            constrainScope.parent.start,
            bigMargin, 4,
        )
        ComposeUtils.linkTo(
            constrainScope.end,
            constrainScope.parent.end,
            bigMargin, 4,
        )
        // Width fills between the side links and height wraps content. Because both vertical edges
        // are linked, the element is placed within the band between colTitle and the guideline.
        constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
        constrainScope.setHeight(DimensionSpec(DimensionMode.WRAP_CONTENT))
    }
}
