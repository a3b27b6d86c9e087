/*
 * A constraint lambda that links constrainAs.e, .d and .f to constrainAs.c and links constrainAs.g
 * to colTitle.c, all with a zero margin and a last argument of 6. It then wraps r_2.B and a3_2(96,
 * 1) in s_2.
 */
package com.belrozo.videobox.billing

import N.a3_2
import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

internal class SubscriptionDetailB1Constrain(
    val colTitle: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        // The last argument here is 6, where the margin lambdas in this package pass 4.
        G4.a_2.G(
            constrainAs.e,
            constrainAs.c.c,
            0.0f,
            6
        );
        G4.a_2.G(
            constrainAs.g,
            colTitle.c,
            0.0f,
            6
        );
        H7.m_2.E(
            constrainAs.d,
            constrainAs.c.b,
            0.0f,
            6
        );
        H7.m_2.E(
            constrainAs.f,
            constrainAs.c.d,
            0.0f,
            6
        );
        constrainAs.b(s_2(r_2.B))
        // constrainAs.a gets the fixed value a3_2(96, 1), where the other constraint lambdas pass
        // r_2.D.
        constrainAs.a(s_2(a3_2(96, 1)))
    }
}
