/*
 * Like SelectPlansB2Semantics42, but passes stateNotSelected to t_2.h. It makes no t_2.e call.
 */
package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal class SelectPlansB2Semantics2(val stateNotSelected: String) :
    Function1<v_2, Unit> {
    override fun invoke(semantics: v_2) {
        t_2.g(semantics, 4)
        t_2.h(semantics, stateNotSelected)
    }
}
