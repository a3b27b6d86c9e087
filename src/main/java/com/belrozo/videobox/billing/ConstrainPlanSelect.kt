/*
 * Chooses constraints for a full-width block by comparing two screen heights. When
 * deviceScreenHeight is less than uiScreenHeight, the block hangs from the bottom of vwSelectPlan.
 * Otherwise it anchors to the parent bottom. Both branches keep bigMargin on each side, fill width
 * between those links and wrap height. The two heights are compared as raw Ints, so they must be
 * in the same unit.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens

internal class ConstrainPlanSelect(
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val bigMargin: Float,
    private val vwSelectPlan: ConstrainedLayoutReference,
    private val normalMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainScope = constrainAs
        // On short screens the block follows the plan selector, otherwise it sits at the bottom
        if (deviceScreenHeight < uiScreenHeight) {
            ComposeUtils.linkTo(
                constrainScope.start,
                constrainScope.parent.start,
                bigMargin, 4
            )
            ComposeUtils.linkTo(
                constrainScope.end,
                constrainScope.parent.end,
                bigMargin, 4
            )
            // With only a top link vertically, the block's position follows vwSelectPlan and its
            // height follows its content.
            Dimens.linkTo(
                constrainScope.top,
                vwSelectPlan.bottom, 0F, 6
            )
            constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
            constrainScope.setHeight(DimensionSpec(DimensionMode.WRAP_CONTENT))
        } else {
            ComposeUtils.linkTo(
                constrainScope.start,
                constrainScope.parent.start,
                bigMargin, 4
            )
            ComposeUtils.linkTo(
                constrainScope.end,
                constrainScope.parent.end,
                bigMargin, 4
            )
            // Example: with deviceScreenHeight 800 and uiScreenHeight 700 the test is false, so
            // this branch places the bottom normalMargin above the parent bottom.
            Dimens.linkTo(
                constrainScope.bottom,
                constrainScope.parent.bottom,
                normalMargin, 4
            )
            constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
            constrainScope.setHeight(DimensionSpec(DimensionMode.WRAP_CONTENT))
        }
    }
}
