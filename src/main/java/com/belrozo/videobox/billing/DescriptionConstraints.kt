/*
 * Places an element a normal margin below the description column and spans it across the parent
 * with the same margin on both sides, in the form of a lambda that takes a ConstrainScope.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains an element below the description column.
 */
internal class DescriptionConstraints(
    private val normalMargin: Dp,
    private val colDesc: ConstrainedLayoutReference,
    private val itemHeight: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = normalMargin
        )
        scope.top.linkTo(
            anchor = colDesc.bottom,
            margin = normalMargin
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = normalMargin
        )
        // fillToConstraints sets the width to the space between the two linked horizontal edges,
        // less both margins, not to the content's width.
        scope.width = Dimension.fillToConstraints
        // The height is fixed at itemHeight no matter how much content the element holds.
        scope.height = Dimension.value(itemHeight)
    }
}
