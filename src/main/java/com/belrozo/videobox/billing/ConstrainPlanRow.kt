package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import composeutils.ComposeUtils
import constraints.ConstrainScope
import constraints.DimensionMode
import constraints.DimensionSpec
import layouthelpers.Dimens

/** A plan row's radio icon: normalMargin inside the parent start, centred vertically. */
internal class ConstrainRadioIcon(private val normalMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        ComposeUtils.linkTo(constrainScope.start, constrainScope.parent.start, normalMargin, 4)
        Dimens.linkTo(constrainScope.top, constrainScope.parent.top, 0f, 6)
        Dimens.linkTo(constrainScope.bottom, constrainScope.parent.bottom, 0f, 6)
    }
}

/** A plan row's label column: smallMargin after the radio icon, centred vertically. */
internal class ConstrainPlanLabel(private val radioIcon: ConstrainedLayoutReference, private val smallMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        ComposeUtils.linkTo(constrainScope.start, radioIcon.end, smallMargin, 4)
        Dimens.linkTo(constrainScope.top, constrainScope.parent.top, 0f, 6)
        Dimens.linkTo(constrainScope.bottom, constrainScope.parent.bottom, 0f, 6)
    }
}

/** A plan row's price column: normalMargin inside the parent end, centred vertically. */
internal class ConstrainPlanPrice(private val normalMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        ComposeUtils.linkTo(constrainScope.end, constrainScope.parent.end, normalMargin, 4)
        Dimens.linkTo(constrainScope.top, constrainScope.parent.top, 0f, 6)
        Dimens.linkTo(constrainScope.bottom, constrainScope.parent.bottom, 0f, 6)
    }
}

/** The divider under the monthly row: along the parent bottom, normalMargin inside both sides. */
internal class ConstrainPlanDivider(private val normalMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        ComposeUtils.linkTo(constrainScope.start, constrainScope.parent.start, normalMargin, 4)
        ComposeUtils.linkTo(constrainScope.end, constrainScope.parent.end, normalMargin, 4)
        Dimens.linkTo(constrainScope.bottom, constrainScope.parent.bottom, 0f, 6)
        constrainScope.setWidth(DimensionSpec(DimensionMode.FILL_TO_CONSTRAINTS))
    }
}
