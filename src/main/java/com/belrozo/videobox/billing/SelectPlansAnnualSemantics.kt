package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2
import T7.c_2

/**
 * Semantics for the annual plan option: sets its role and announces whether
 * it is selected.
 *
 * @property isAnnualSelected Whether the annual option is currently chosen.
 * @property stateSelected Label for the selected state.
 * @property stateNotSelected Label for the unselected state.
 */
private class SelectPlansAnnualSemantics(
        private val isAnnualSelected: Boolean,
        private val stateSelected: String,
        private val stateNotSelected: String,
) : c_2 {

    override fun invoke(p1: Any?): Any? {
        // The annual and monthly options set the same role value.
        t_2.g(p1 as v_2, 3)
        // The label follows isAnnualSelected directly, and the monthly block inverts it, so given
        // the same inputs the two options never announce the same state.
        t_2.h(p1, if (isAnnualSelected) stateSelected else stateNotSelected)
        return Unit
    }
}
