/*
 * A constraint lambda that links constrainAs.d and .f to constrainAs.c with bigMargin. It also
 * ties constrainAs.e to btnSubscribe.e, so this element's placement follows that other element.
 */
package com.belrozo.videobox.billing

import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

internal class SubscriptionDetailB10Constrain(
    val bigMargin: Float,
    val btnSubscribe: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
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
        // This uses btnSubscribe.e where the SelectPlans lambdas use constrainAs.c.c.
        G4.a_2.G(
            constrainAs.e,
            btnSubscribe.e,
            bigMargin,
            4
        );
        constrainAs.b(s_2(r_2.B))
        constrainAs.a(s_2(r_2.D))
    }
}
