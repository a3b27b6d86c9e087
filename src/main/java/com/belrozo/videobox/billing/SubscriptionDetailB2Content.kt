package com.belrozo.videobox.billing

import N.F0_2
import N.H0_2
import N.l2_2
import N.c
import Q.q_2
import Q.*
import androidx.compose.foundation.layout.d_2
import c0.r_2
import c0.j
import us.zoom.proguard.ComposeGroupCloser
import us.zoom.proguard.ComposeKeyHashUpdater
import us.zoom.proguard.ComposeLayoutUpdater
import v0.X_2
import x0.i
import x0.j
import z.k_2
import z.u_2

// Emits one layout node built from the modifier, with a single l2_2 child inside it.
internal class SubscriptionDetailB2Content(val modifier: r_2) : Function2<Q.m_2, Int, Unit> {
    override fun invoke(composer: Q.m_2, changed: Int) {
        // Early exit: when this check matches and skipComposer.B() is true, only skipComposer.P()
        // runs and nothing is emitted.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as q_2
            if (skipComposer.B()) {
                skipComposer.P()
                return
            }
        }
        val layoutModifier = modifier.j(d_2.c)
        val verticalArrangement = k_2.f
        val horizontalAlignment = c0.b_2.o
        val q = composer as q_2
        q.U(-483455358)
        val measurePolicy = u_2.a(verticalArrangement, horizontalAlignment, q)
        q.U(-1323940314)
        val compositeKeyHash = q.P
        val localMap = q.p()
        val nodeCompanion = j.k3
        val nodeFactory = i.b
        val content = X_2.j(layoutModifier)
        // Any q.a that is not a Q.d_2 ends here: Q.r_2.H() throws (invalid applier).
        if (q.a !is Q.d_2) {
            Q.r_2.H()
            throw NullPointerException()
        }
        q.X()
        // nodeFactory reaches q.o only when q.O is set; otherwise q.j0() runs.
        if (q.O) {
            q.o(nodeFactory)
        } else {
            q.j0()
        }
        val setKeyHash = ComposeLayoutUpdater.update(nodeCompanion, q, measurePolicy, q, localMap)
        // The key hash update runs only when q.O is set or q.K() differs from the hash read
        // earlier.
        if (q.O || q.K() != compositeKeyHash) {
            ComposeKeyHashUpdater.update(compositeKeyHash, q, compositeKeyHash, setKeyHash)
        }
        b.b_2.x(q, 0, content, q, 2058660585)
        // Placed after b.b_2.x and before ComposeGroupCloser.close, so this child lands inside the
        // node.
        l2_2.b(null, (q.m(H0_2.a) as F0_2).c, 0.0f, 0L, 0, q, 6)
        ComposeGroupCloser.close(q)
    }
}
