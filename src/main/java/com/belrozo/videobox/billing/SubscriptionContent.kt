package com.belrozo.videobox.billing

import N.F0_2
import N.H0_2
import N.l2_2

import Q.q_2

import androidx.compose.foundation.layout.d_2

import c0.r_2

import kotlin.jvm.internal.Lambda

import us.zoom.proguard.ComposeGroupCloser
import us.zoom.proguard.ComposeNodeUpdater
import us.zoom.proguard.CompositeKeyHashUpdater

import v0.X_2

import x0.i
import x0.j

import z.k_2
import z.u_2

private class SubscriptionContent(
    val modifier: r_2
) : Lambda<Unit>(2), (Q.m_2, Int) -> Unit {
    public override fun invoke(composer: Q.m_2, gLayoutRoot: Int) {
        var composerImpl = composer as q_2
        // Nothing changed and the composer may skip this group
        if ((gLayoutRoot and 0xb) == 2 && composerImpl.B()) {
            composerImpl.P()
            return
        }
        var modifierFillMaxSize: r_2 = modifier.j(d_2.c)
        val verticalArrangement = k_2.f
        val horizontalAlignment = c0.b_2.o
        composerImpl.U(-483455358)
        var measurePolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeCompanion = j.k3
        val nodeFactory = i.b
        val skippableUpdate = X_2.j(modifierFillMaxSize)
        // The layout node can only be emitted into the expected applier
        if (composerImpl.a !is Q.d_2) {
            Q.r_2.H()
        }
        composerImpl.X()
        // When O is set, a fresh node is built from nodeFactory. Otherwise the existing node is
        // reused.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setCompositeKeyHash =
            ComposeNodeUpdater.setMeasurePolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
        // The hash is written only for a new node, or when K() no longer matches the hash read
        // above. An unchanged hash on a reused node is left alone.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        b.b_2.x(composerImpl, 0, skippableUpdate, composerImpl, 2058660585)
        l2_2.b(
            null,
            (composerImpl.m(H0_2.a) as F0_2).c,
            0.0f,
            0L,
            0,
            composerImpl,
            6
        )
        ComposeGroupCloser.closeColumn(composerImpl)
        return
    }

}
