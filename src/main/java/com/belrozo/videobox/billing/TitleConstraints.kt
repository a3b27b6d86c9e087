package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Generates constraints for an element below the title.
 * @param colTitle the column containing the title
 * @param bigMargin24dp the big margin
 * @param normalMargin the normal margin
 */
internal class TitleConstraints(
    private val colTitle: ConstrainedLayoutReference,
    private val bigMargin24dp: Dp,
    private val normalMargin: Dp,
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is linked, so the element sits bigMargin24dp below colTitle. Nothing bounds its
     * bottom, and its height follows its content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = colTitle.bottom,
            margin = bigMargin24dp
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = normalMargin
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = normalMargin
        )
        // The width fills the parent minus normalMargin on both sides. For example, a 360dp parent
        // with a 16dp margin gives 328dp.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
