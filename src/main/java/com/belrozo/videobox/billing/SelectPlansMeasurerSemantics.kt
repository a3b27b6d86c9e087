package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2
import T7.c_2
import W0.t_2

/**
 * Root semantics for the constraint layout: hands the [measurer] to the
 * layout's semantics.
 *
 * @param measurer The measurer of the constraint layout.
 */
class SelectPlansMeasurerSemantics(private val measurer: t_2) : c_2 {
    override fun invoke(p1: Any?): Any? {
        // measurer is a non-null property, so only the cast of p1 can fail here.
        W0.v_2.a(p1 as v_2, measurer)
        return G7.m_2.a
    }
}
