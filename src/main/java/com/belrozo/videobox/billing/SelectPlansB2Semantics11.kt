/*
 * A semantics lambda that passes annualContentDescription to t_2.e, then 4 to t_2.g, then
 * stateSelected to t_2.h.
 */
package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal class SelectPlansB2Semantics11(val annualContentDescription: String, val stateSelected: String) :
    Function1<v_2, Unit> {
    override fun invoke(semantics: v_2) {
        t_2.e(semantics, annualContentDescription)
        t_2.g(semantics, 4)
        t_2.h(semantics, stateSelected)
    }
}
