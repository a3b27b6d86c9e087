/*
 * A constraint lambda that links constrainAs.e to constrainAs.c.c with normalMargin. It places .d
 * and .f against colPlans and the passed vertical anchor, so where this element lands depends on
 * those two.
 */
package com.belrozo.videobox.billing

import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

internal class SelectPlansB2Constrain5(
    private val normalMargin: Float,
    private val colPlans: g_2,
    private val bigMargin: Float,
    private val centerVerGuideline: VerticalAnchor
) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        G4.a_2.G(
            constrainAs.e,
            constrainAs.c.c,
            normalMargin,
            4
        );
        // Here constrainAs.d is linked to colPlans.b instead of constrainAs.c.b, so this element
        // is placed relative to colPlans.
        H7.m_2.E(
            constrainAs.d,
            colPlans.b,
            bigMargin,
            4
        );
        // constrainAs.f is linked to centerVerGuideline, not to constrainAs.c.d as in
        // SelectPlansB2Constrain1.
        H7.m_2.E(
            constrainAs.f,
            centerVerGuideline,
            bigMargin,
            4
        );
        // The one r_2.D value is wrapped twice, so constrainAs.b and constrainAs.a both get it.
        val wrap = r_2.D
        constrainAs.b(s_2(wrap))
        constrainAs.a(s_2(wrap))
    }
}
