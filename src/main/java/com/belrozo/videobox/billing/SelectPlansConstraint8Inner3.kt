package com.belrozo.videobox.billing

import T7.c_2
import W0.f_2
import W0.r_2
import W0.s_2

/**
 * Links the element to the parent's start and end with [normalMargin] and
 * centres it vertically within the parent.
 */
private class SelectPlansConstraint8Inner3(
    private val normalMargin: Float
) : c_2 {
    override fun invoke(p1: Any?): Any? {
        val constrainAs = p1 as f_2
        val reference = constrainAs.c
        H7.m_2.E(constrainAs.d, reference.b, normalMargin, 4)
        H7.m_2.E(constrainAs.f, reference.d, normalMargin, 4)
        // Zero margins on both vertical links keep the element centred whatever normalMargin is.
        G4.a_2.G(constrainAs.e, reference.c, 0f, 6)
        G4.a_2.G(constrainAs.g, reference.e, 0f, 6)
        // One value serves both dimensions, so width and height are sized the same way.
        val wrap = r_2.B
        constrainAs.b(s_2(wrap))
        constrainAs.a(s_2(wrap))
        return G7.m_2.a
    }
}
