/*
 * A lambda on a semantics receiver whose body is empty, so it sets nothing on the receiver.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2

internal object SelectPlansB2Clear6 : Function1<v_2, Unit> {
    override fun invoke(
        clearAndSetSemantics: v_2
    ) {
    }
}
