package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2
import T7.c_2

/**
 * Semantics for the monthly plan option: sets its role and announces whether
 * it is selected.
 *
 * @property isAnnualSelected Whether the annual option is chosen; the monthly one is selected otherwise.
 * @property stateSelected Label announced when the monthly plan is active.
 * @property stateNotSelected Label announced when the monthly plan is not active.
 */
private class SelectPlansMonthlySemantics(
        private val isAnnualSelected: Boolean,
        private val stateSelected: String,
        private val stateNotSelected: String,
) : c_2 {

    override fun invoke(p1: Any?): Any? {
        // This uses the same role value as the annual option.
        t_2.g(p1 as v_2, 3)
        // The branches are swapped relative to the annual block, so monthly is announced as
        // selected exactly when isAnnualSelected is false.
        t_2.h(p1, if (isAnnualSelected) stateNotSelected else stateSelected)
        return Unit
    }
}
