package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as v_2
import T7.c_2

/**
 * Empty block for clearAndSetSemantics, so the element exposes no semantics
 * of its own.
 */
private object SelectPlansConstraint8Inner2 : c_2 {
    override fun invoke(p1: Any?): Any? {
        // The cast is the whole body; anything set here would become the element's only semantics.
        p1 as v_2
        return Unit
    }
}
