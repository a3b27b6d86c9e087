package com.belrozo.videobox.billing

import N.a3_2
import T7.c_2
import W0.f_2
import W0.r_2
import W0.s_2

/**
 * Pins the element to the parent's end, inset by [normalMargin], and centres it
 * vertically within the parent; its width is built from [normalMargin].
 *
 * @property normalMargin End margin and width source.
 */
private class SelectPlansConstraint8Inner1(
    private val normalMargin: Float
) : c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        val reference = constrainAs.c
        H7.m_2.E(constrainAs.f, reference.d, normalMargin, 4)
        // Both vertical links carry a zero margin, so neither side pulls harder and the element
        // stays centred.
        G4.a_2.G(constrainAs.e, reference.c, 0f, 6)
        G4.a_2.G(constrainAs.g, reference.e, 0f, 6)
        // normalMargin is used twice, as the end inset and as the width source, so changing it
        // both moves and resizes the element.
        constrainAs.b(s_2(a3_2(normalMargin, 1)))
        constrainAs.a(s_2(r_2.B))
        return G7.m_2.a
    }
}
