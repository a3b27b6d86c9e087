/*
 * A one-argument lambda that passes the semantics receiver it is invoked with, together with the
 * stored measurer, to W0.v_2.a.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

import W0.t_2

import kotlin.jvm.internal.Lambda

private class ConstraintSetSemantics(
    val measurer: t_2
) : Lambda<Unit>(1), (v_2) -> Unit {
    public override fun invoke(semantics: v_2) {
        W0.v_2.a(semantics, measurer)
        return
    }

}
