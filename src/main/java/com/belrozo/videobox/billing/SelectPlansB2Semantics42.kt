/*
 * A semantics lambda that passes 4 to t_2.g and then stateSelected to t_2.h, with no t_2.e call.
 */
package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal class SelectPlansB2Semantics42(val stateSelected: String) :
    Function1<v_2, Unit> {
    override fun invoke(semantics: v_2) {
        t_2.g(semantics, 4)
        t_2.h(semantics, stateSelected)
    }
}
