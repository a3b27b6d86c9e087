/*
 * A constraint lambda that links constrainAs.e, .d and .f to the matching members of
 * constrainAs.c, each with bigMargin and a last argument of 4. It then passes s_2 wrappers of
 * r_2.B and r_2.D to constrainAs.b and constrainAs.a.
 */
package com.belrozo.videobox.billing

import W0.f_2
import W0.r_2
import W0.s_2

internal class SelectPlansB2Constrain1(private val bigMargin: Float) : Function1<f_2, Unit> {

    override fun invoke(constrainAs: f_2) {
        G4.a_2.G(constrainAs.e, constrainAs.c.c, bigMargin, 4);
        H7.m_2.E(constrainAs.d, constrainAs.c.b, bigMargin, 4);
        H7.m_2.E(constrainAs.f, constrainAs.c.d, bigMargin, 4);
        constrainAs.b(s_2(r_2.B));
        constrainAs.a(s_2(r_2.D));
    }
}
