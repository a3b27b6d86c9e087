/*
 * A one-argument constraint block. It links the builder's anchors to txtSelect and to its parent's
 * anchors with zero margins, then sets two fixed values through the b and a calls.
 */
package com.belrozo.videobox.billing

import N.a3_2

import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

import kotlin.jvm.internal.Lambda

private class SelectTextConstraints(
    val txtSelect: g_2
) : Lambda<Unit>(1), (f_2) -> Unit {
    public override fun invoke(constraintBuilder: f_2) {
        G4.a_2.G(constraintBuilder.e, txtSelect.e, 0.0f, 6)
        val parent = constraintBuilder.c
        // Unlike the divider block, every link here passes margin 0 and trailing flag 6.
        H7.m_2.E(constraintBuilder.d, parent.b, 0.0f, 6)
        H7.m_2.E(constraintBuilder.f, parent.d, 0.0f, 6)
        constraintBuilder.b(s_2(r_2.B))
        constraintBuilder.a(s_2(a3_2(230, 1)))
        return
    }

}
