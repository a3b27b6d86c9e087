/*
 * Same as SelectPlansB2Clear6: a lambda on a semantics receiver that sets nothing on it.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal object SelectPlansB2Clear7 : Function1<v_2, Unit> {
    override fun invoke(
        clearAndSetSemantics: v_2
    ) {
    }
}
