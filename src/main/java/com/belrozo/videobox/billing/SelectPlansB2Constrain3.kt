/*
 * A constraint lambda that makes the same five calls as SelectPlansB2Constrain1, in the same
 * order. It links .e, .d and .f to constrainAs.c with bigMargin and then wraps r_2.B and r_2.D in
 * s_2.
 */
package com.belrozo.videobox.billing

import W0.f_2
import W0.r_2
import W0.s_2

internal class SelectPlansB2Constrain3(private val bigMargin: Float) : Function1<f_2, Unit> {

    override fun invoke(constrainAs: f_2) {
        G4.a_2.G(
            constrainAs.e,
            constrainAs.c.c,
            bigMargin,
            4
        );
        H7.m_2.E(
            constrainAs.d,
            constrainAs.c.b,
            bigMargin,
            4
        );
        H7.m_2.E(
            constrainAs.f,
            constrainAs.c.d,
            bigMargin,
            4
        );
        constrainAs.b(s_2(r_2.B))
        constrainAs.a(s_2(r_2.D))
    }
}
