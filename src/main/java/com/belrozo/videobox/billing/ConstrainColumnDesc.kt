/*
 * Supplies constraints for an element that sits directly above colDesc. It spans the full parent
 * width, and its top is pinned to the parent top. All four links use zero margin.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens

internal class ConstrainColumnDesc(private val colDesc: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val constrainScope = constrainAs
        Dimens.linkTo(
            constrainScope.top,
            constrainScope.parent.top, 0F, 6,
        )
        Dimens.linkTo(
            constrainScope.bottom,
            colDesc.top, 0F, 6,
        )
        ComposeUtils.linkTo(
            constrainScope.start,
            constrainScope.parent.start, 0F, 6,
        )
        ComposeUtils.linkTo(
            constrainScope.end,
            constrainScope.parent.end, 0F, 6,
        )
        // Width fills the space between the start and end links, and height follows content.
        constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
        constrainScope.setHeight(DimensionSpec(DimensionMode.WRAP_CONTENT))
    }
}
