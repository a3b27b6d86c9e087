package com.belrozo.videobox.billing

import T7.c_2
import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

/**
 * Constraints for an element placed below [annualPlan] and above [btnSubscribe],
 * inset from the parent's start and end.
 *
 * @property annualPlan Reference whose bottom anchors the top edge.
 * @property normalMargin Margin applied to every linked edge.
 * @property btnSubscribe Reference whose top anchors the bottom edge.
 */
private class SelectPlansConstraint7(
        private val annualPlan: g_2,
        private val normalMargin: Float,
        private val btnSubscribe: g_2,
) : c_2 {
    override fun invoke(p1: Any?): Any? {
        // The body matches SelectPlansConstraint6 line for line; change both together or the two
        // elements stop lining up.
        val constrainAs = p1 as f_2
        G4.a_2.G(constrainAs.e, annualPlan.e, normalMargin, 4)
        G4.a_2.G(constrainAs.g, btnSubscribe.c, normalMargin, 4)
        // The start and end insets come from the parent reference.
        val reference = constrainAs.c
        H7.m_2.E(constrainAs.d, reference.b, normalMargin, 4)
        H7.m_2.E(constrainAs.f, reference.d, normalMargin, 4)
        constrainAs.b(s_2(r_2.B))
        constrainAs.a(s_2(r_2.D))
        return G7.m_2.a
    }
}
