/*
 * A composable body that reads the subscription UI state and renders exactly one of three
 * branches. While loading, it shows ApiLoadingContent with a remembered child built from modifier,
 * and passes onCallApi. On error, it emits a column holding a localized error message in the
 * bodyMedium style. Otherwise it hands the state and the three click callbacks to
 * SubscriptionPlanContent. In each branch the caller's dirty flags are reshaped into the bit
 * layout that the child call receives.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import N.R3_2
import N.U3_2

import Q.*

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2

import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belrozo.videobox.view.sip.coverview.AccessibilityTextJoiner

import kotlin.jvm.internal.Lambda

import us.zoom.proguard.ComposeNodeUpdater
import us.zoom.proguard.CompositeKeyHashUpdater
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

import v0.X_2

import x0.i
import x0.j

import z.k_2
import z.u_2

internal class SubscriptionBody(
    val onUiStateChanged: State<SubscriptionUiState>,
    val onCallApi: () -> Unit,
    val dirty: Int,
    val modifier: Modifier,
    val bigMargin: Float,
    val onMonthlyClicked: () -> Unit,
    val onAnnualClicked: () -> Unit,
    val onSubscribeClicked: () -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, gLayoutRoot: Int) {
        val composerImpl = composer as Composer
        // Nothing changed and the composer may skip this group
        if ((gLayoutRoot and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }
        // The state value is read again for each check. Loading is tested first, so a state that
        // reports both loading and error shows the loading content.
        if ((onUiStateChanged.value as SubscriptionUiState).isLoading()) {
            // Each branch opens its own group key and closes it with endReplaceableGroup() before returning,
            // so the three branches never share a group.
            composerImpl.startReplaceableGroup(50505486)
            // The child lambda is remembered under its own key and captures only modifier. The
            // flags keep just the 0x70 bits of dirty and set 6 in the low bits, so dirty 0x1F4
            // gives 0x70 | 6 = 0x76.
            SubscriptionDetailScreenAKt.ApiLoadingContent(
                Y.f_2.b(
                    composerImpl,
                    1154274819,
                    SubscriptionDetailB2Content(modifier)
                ),
                onCallApi,
                composerImpl,
                dirty and 0x70 or 6
            )
            composerImpl.endReplaceableGroup()
            return
        }
        if ((onUiStateChanged.value as SubscriptionUiState).isError()) {
            composerImpl.startReplaceableGroup(50506466)
            val modifierFillMaxSize = c_2.g(modifier.then(d_2.c), bigMargin)
            val verticalArrangement = k_2.f
            val horizontalAlignment = Alignment.CenterHorizontally
            // The group keys and node setup that follow repeat the same sequence used for the
            // column in SubscriptionContent. Any change to the order of the start calls has to be
            // matched by the calls that end the branch.
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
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
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setCompositeKeyHash =
                ComposeNodeUpdater.setMeasurePolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            b.b_2.x(composerImpl, 0, skippableUpdate, composerImpl, 2058660585)
            // Apart from the localized string and the bodyMedium style taken from the consumed
            // typography, every argument is a zero, null or false placeholder, followed by the
            // trailing masks.
            R3_2.b(
                e2.a_2.U(composerImpl, R.string.zm_subscription_error_message_287238),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composerImpl.consume(U3_2.a) as Typography).bodyMedium,
                composerImpl,
                0,
                0,
                65534
            )
            AccessibilityTextJoiner.closeGroups(composerImpl, false, true, false, false)
            composerImpl.endReplaceableGroup()
            return
        }
        // This branch is reached only when the state reports neither loading nor error.
        composerImpl.startReplaceableGroup(50507217)
        // The flags remap dirty. Bits 0xE and 0x380 stay in place, bits 0x1C00 shift down by 6
        // into 0x70, and bits 0xE000 shift down by 3 into 0x1C00. For example, dirty 0x400 becomes
        // 0x10.
        SubscriptionDetailScreenAKt.SubscriptionPlanContent(
            onUiStateChanged,
            onMonthlyClicked,
            onAnnualClicked,
            onSubscribeClicked,
            composerImpl,
            dirty and 0xe or (dirty shr 6 and 0x70) or (dirty and 0x380) or (dirty shr 3 and 0x1c00)
        )
        composerImpl.endReplaceableGroup()
        return
    }

}
