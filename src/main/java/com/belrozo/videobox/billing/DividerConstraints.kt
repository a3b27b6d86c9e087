/*
 * A one-argument constraint block. It links three anchors of the builder it receives to a
 * horizontal guideline, to an anchor of txtSelect and to an anchor of the builder's c, then passes
 * fixed r_2 values through s_2 to the builder's b and a calls.
 */
package com.belrozo.videobox.billing

import W0.f_2
import W0.g_2
import W0.r_2
import W0.s_2

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import kotlin.jvm.internal.Lambda

private class DividerConstraints(
    val centerHorGuideline: HorizontalAnchor,
    val dividerMargin: Float,
    val txtSelect: g_2,
    val normalMargin: Float,
    val bigMargin: Float
) : Lambda<Unit>(1), (f_2) -> Unit {
    public override fun invoke(constraintBuilder: f_2) {
        // Each link takes its own gap: dividerMargin from the guideline, normalMargin from
        // txtSelect and bigMargin from the c anchor, all with the same trailing 4.
        G4.a_2.G(constraintBuilder.e, centerHorGuideline, dividerMargin, 4)
        H7.m_2.E(constraintBuilder.d, txtSelect.d, normalMargin, 4)
        H7.m_2.E(constraintBuilder.f, constraintBuilder.c.d, bigMargin, 4)
        constraintBuilder.b(s_2(r_2.B))
        constraintBuilder.a(s_2(r_2.D))
        return
    }

}
