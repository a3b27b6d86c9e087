package com.belrozo.videobox.billing

import N.a3_2
import T7.c_2
import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

/**
 * Constraints for an element placed below [monthlyPlan], inset horizontally
 * from the parent, with a height built from [itemHeight].
 *
 * @property normalMargin Margin for the start and end edges.
 * @property monthlyPlan Reference whose bottom anchors the top edge.
 * @property bigMargin Margin between [monthlyPlan] and this element.
 * @property itemHeight Source of the element's height.
 */
private class SelectPlansConstraint9(
        private val normalMargin: Float,
        private val monthlyPlan: g_2,
        private val bigMargin: Float,
        private val itemHeight: Float,
) : c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        val reference = constrainAs.c
        H7.m_2.E(constrainAs.d, reference.b, normalMargin, 4)
        // bigMargin applies only to the gap below monthlyPlan; the start and end edges use
        // normalMargin.
        G4.a_2.G(constrainAs.e, monthlyPlan.e, bigMargin, 4)
        H7.m_2.E(constrainAs.f, reference.d, normalMargin, 4)
        constrainAs.b(s_2(r_2.B))
        // Only the height is built from a caller value; the width uses the same r_2.B as the other
        // blocks.
        constrainAs.a(s_2(a3_2(itemHeight, 1)))
        return G7.m_2.a
    }
}
