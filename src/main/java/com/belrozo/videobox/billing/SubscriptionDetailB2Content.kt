@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import N.H0_2
import N.l2_2
import N.c
import Q.*
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.proguard.ComposeGroupCloser
import us.zoom.proguard.ComposeKeyHashUpdater
import us.zoom.proguard.ComposeLayoutUpdater
import v0.X_2
import x0.i
import x0.j
import z.k_2
import z.u_2

// Emits one layout node built from the modifier, with a single l2_2 child inside it.
internal class SubscriptionDetailB2Content(val modifier: Modifier) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Early exit: when this check matches and skipComposer.skipping is true, only
        // skipComposer.skipToGroupEnd() runs and nothing is emitted.
        if ((changed and 0xb) == 2) {
            val skipComposer = composer as Composer
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        val layoutModifier = modifier.then(d_2.c)
        val verticalArrangement = k_2.f
        val horizontalAlignment = Alignment.CenterHorizontally
        val q = composer as Composer
        q.startReplaceableGroup(-483455358)
        val measurePolicy = u_2.a(verticalArrangement, horizontalAlignment, q)
        q.startReplaceableGroup(-1323940314)
        val compositeKeyHash = q.compoundKeyHash
        val localMap = q.currentCompositionLocalMap
        val nodeCompanion = j.k3
        val nodeFactory = i.b
        val content = X_2.j(layoutModifier)
        // Any q.applier that is not an Applier ends here: Q.r_2.H() throws (invalid applier).
        if (q.applier !is Applier<*>) {
            Q.r_2.H()
            throw NullPointerException()
        }
        q.startReusableNode()
        // nodeFactory reaches q.createNode only when q.inserting is set; otherwise q.useNode() runs.
        if (q.inserting) {
            q.createNode(nodeFactory)
        } else {
            q.useNode()
        }
        val setKeyHash = ComposeLayoutUpdater.update(nodeCompanion, q, measurePolicy, q, localMap)
        // The key hash update runs only when q.inserting is set or q.rememberedValue() differs from the hash
        // read earlier.
        if (q.inserting || q.rememberedValue() != compositeKeyHash) {
            ComposeKeyHashUpdater.update(compositeKeyHash, q, compositeKeyHash, setKeyHash)
        }
        b.b_2.x(q, 0, content, q, 2058660585)
        // Placed after b.b_2.x and before ComposeGroupCloser.close, so this child lands inside the
        // node.
        l2_2.b(null, (q.consume(H0_2.a) as ColorScheme).c, 0.0f, 0L, 0, q, 6)
        ComposeGroupCloser.close(q)
    }
}
