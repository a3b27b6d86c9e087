/*
 * Works as a one-argument lambda: the untyped invoke casts its argument to the semantics receiver,
 * throwing ClassCastException otherwise, and forwards it with measurer to W0.v_2.a.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2
import W0.t_2
import kotlin.jvm.internal.Lambda

/**
 * Attaches the ConstraintLayout measurer to the layout's semantics.
 */
class SelectPlansConstraintLayout1(val measurer: t_2) : Lambda<Any?>(1), T7.c_2 {

    override fun invoke(p1: Any?): Any? {
        invoke(p1 as v_2)
        return G7.m_2.a
    }

    fun invoke(semantics: v_2) {
        W0.v_2.a(semantics, measurer)
    }
}
