@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import N.H0_2
import N.l2_2


import androidx.compose.foundation.layout.d_2

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    val modifier: Modifier
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, gLayoutRoot: Int) {
        var composerImpl = composer as Composer
        // Nothing changed and the composer may skip this group
        if ((gLayoutRoot and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }
        var modifierFillMaxSize: Modifier = modifier.then(d_2.c)
        val verticalArrangement = k_2.f
        val horizontalAlignment = Alignment.CenterHorizontally
        composerImpl.startReplaceableGroup(-483455358)
        var measurePolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeCompanion = j.k3
        val nodeFactory = i.b
        val skippableUpdate = X_2.j(modifierFillMaxSize)
        // The layout node can only be emitted into the expected applier
        if (composerImpl.applier !is Applier<*>) {
            Q.r_2.H()
        }
        composerImpl.startReusableNode()
        // When inserting, a fresh node is built from nodeFactory. Otherwise the existing node is
        // reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setCompositeKeyHash =
            ComposeNodeUpdater.setMeasurePolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
        // The hash is written only for a new node, or when rememberedValue() no longer matches the hash read
        // above. An unchanged hash on a reused node is left alone.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        b.b_2.x(composerImpl, 0, skippableUpdate, composerImpl, 2058660585)
        l2_2.b(
            null,
            (composerImpl.consume(H0_2.a) as ColorScheme).c,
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
