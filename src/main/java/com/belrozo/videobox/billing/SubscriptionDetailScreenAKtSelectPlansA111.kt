/*
 * Constraint block for a ConstraintLayout child placed between the parent's start edge and the
 * start of btnSubscribe, stretched vertically across the parent with normalMargin at the top and
 * bottom.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenAKtSelectPlansA111(
    private val btnSubscribe: ConstrainedLayoutReference,
    private val normalMargin: Dp,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(btnSubscribe.start, 0.dp)
            top.linkTo(parent.top, normalMargin)
            bottom.linkTo(parent.bottom, normalMargin)
            width = Dimension.wrapContent
            // Width wraps content within the horizontal links, while height fills the vertical
            // span: a 100dp parent with a 16dp normalMargin gives a 68dp-tall child.
            height = Dimension.fillToConstraints
        }
    }
}
