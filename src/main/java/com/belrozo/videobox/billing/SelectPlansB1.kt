/*
 * A semantics lambda that makes one call, passing an empty string to t_2.e on the receiver it is
 * given.
 */
package com.belrozo.videobox.billing

import C0.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal object SelectPlansB1 : Function1<v_2, Unit> {
    override fun invoke(semantics: v_2) {
        t_2.e(semantics, "")
    }
}
