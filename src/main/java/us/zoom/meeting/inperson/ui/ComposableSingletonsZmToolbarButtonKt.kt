/*
 * Builds one composable lambda that positions two ToolbarButton children through constrain blocks.
 * A remembered measurer, scope and boolean state feed s8.a_2.Q, which yields a measure policy and
 * a callback. X_2.a then receives the modifier wrapped with a semantics block, a content lambda
 * and that policy. Inside the content, two refs come from the scope; the first button is tied to
 * the parent and the second mostly to the first, and each button sits in its own node emitted in
 * the usual order. If the scope's b value changed while the content ran, the callback is invoked
 * afterwards.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package us.zoom.meeting.inperson.ui

import Q.*
import W0.t_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.belrozo.videobox.view.sip.coverview.AccessibilityTextJoiner
import us.zoom.meeting.inperson.ui.compiled.ZmToolbarButtonKt
import us.zoom.proguard.CompositeKeyHelper
import us.zoom.proguard.ConstraintLayoutEndHelper
import us.zoom.proguard.MeasurePolicyHelper
import us.zoom.proguard.NodeUpdateHelper
import us.zoom.videomeetings.R
import v0.X_2

object ComposableSingletonsZmToolbarButtonKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = Y.a_2(-773030072, preview@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@preview
            }
        }
        // This modifier applies d_2.c with 1.0F and then c_2.g with 12, and it goes only to the
        // outer X_2.a call; the children build on the bare Modifier.
        val modifier = c_2.g(d_2.c(Modifier, 1.0F), 12)
        val composerImpl = composer
        // Each of the three values is created only when the value read back is identical to the sentinel
        // Composer.Empty; otherwise the returned instance is used as is. Each startReplaceableGroup(-3687241)
        // is closed by the endReplaceableGroup() that follows it.
        var rememberedMeasurer = u.i.c(composerImpl, -270267587, -3687241)
        val empty = Composer.Empty
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = t_2()
            composerImpl.updateRememberedValue(rememberedMeasurer)
        }
        composerImpl.endReplaceableGroup()
        // Each cast relies on its slot holding the type created for it inside that same group.
        val measurer = rememberedMeasurer as t_2
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = W0.o_2()
            composerImpl.updateRememberedValue(rememberedScope)
        }
        composerImpl.endReplaceableGroup()
        val scope = rememberedScope as W0.o_2
        composerImpl.startReplaceableGroup(-3687241)
        var rememberedState = composerImpl.rememberedValue()
        if (rememberedState === empty) {
            // The boolean starts at false and uses structural equality, so writing an equal value
            // again does not count as a change.
            rememberedState = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedState)
        }
        composerImpl.endReplaceableGroup()
        // The scope, state and measurer remembered above are passed in; the result's p and B
        // fields are cast to a MeasurePolicy and a T7.a_2.
        val policyAndCallback = s8.a_2.Q(scope, rememberedState as MutableState<*>, measurer, composerImpl)
        val measurePolicy = policyAndCallback.p as MeasurePolicy
        val onHelpersChanged = policyAndCallback.B as T7.a_2
        // The semantics block hands each receiver, together with the same remembered measurer, to
        // W0.v_2.a; the second argument of C0.l_2.b is false.
        X_2.a(C0.l_2.b(modifier, false, { semanticsReceiver: SemanticsPropertyReceiver -> W0.v_2.a(semanticsReceiver, measurer) }),
            Y.f_2.b(composerImpl, -819894182, content@{ layoutComposer: Composer, layoutChanged: Int ->
                if (((layoutChanged and 0xb) xor 2) == 0) {
                    // xor 2 equals 0 exactly when the masked value is 2, the same test the other
                    // lambdas use; for example, layoutChanged = 6 masks to 2 and may skip.
                    val layoutComposerImpl = layoutComposer
                    if (layoutComposerImpl.skipping) {
                        layoutComposerImpl.skipToGroupEnd()
                        return@content
                    }
                }
                // helpersHash captures scope.b before scope.d() and before the children run, and
                // the check at the end compares against it to detect a change made during this
                // pass.
                val helpersHash = scope.b
                scope.d()
                val refs = scope.c().B as W0.o_2
                // Two successive refs.b() calls supply center for the first button and buttonRef
                // for the second, so swapping these calls swaps which block each button gets.
                val center = refs.b()
                val buttonRef = refs.b()
                val baseModifier = Modifier
                // The first button's block ties its scope's d and f to the parent's b and d
                // through H7.m_2.E, and g to the parent's e through G4.a_2.G, all with 0.0F and 6.
                val centerModifier = W0.o_2.a(baseModifier, center, { constrainScope: W0.f_2 ->
                    val parent = constrainScope.c
                    val parentAnchor = parent.b
                    H7.m_2.E(constrainScope.d, parentAnchor, 0.0F, 6)
                    H7.m_2.E(constrainScope.f, parent.d, 0.0F, 6)
                    G4.a_2.G(constrainScope.g, parent.e, 0.0F, 6)
                })
                val layoutComposerImpl = layoutComposer
                layoutComposerImpl.startReplaceableGroup(733328855)
                val alignment = Alignment.Companion
                val policy = MeasurePolicyHelper.rememberPolicy(alignment, false, layoutComposerImpl, 0, -1323940314)
                val compositeKey = layoutComposerImpl.compoundKeyHash
                val locals = layoutComposerImpl.currentCompositionLocalMap
                val nodeCompanion = x0.j.k3
                val nodeConstructor = x0.i.b
                val materialized = X_2.j(centerModifier)
                // This is computed once and reused for the second child below, instead of
                // re-reading applier.
                val hasApplier = layoutComposerImpl.applier is Applier<*>
                if (!hasApplier) {
                    Q.r_2.H()
                    throw NullPointerException()
                }
                layoutComposerImpl.startReusableNode()
                if (layoutComposerImpl.inserting) {
                    layoutComposerImpl.createNode(nodeConstructor)
                } else {
                    layoutComposerImpl.useNode()
                }
                val updater = NodeUpdateHelper.applyPolicy(nodeCompanion, layoutComposerImpl, policy,
                    layoutComposerImpl, locals)
                if (layoutComposerImpl.inserting || layoutComposerImpl.rememberedValue() != compositeKey) {
                    CompositeKeyHelper.updateCompositeKey(compositeKey, layoutComposerImpl, compositeKey, updater)
                }
                b.b_2.x(layoutComposerImpl, 0, materialized, layoutComposerImpl, 2058660585)
                // The first button passes false as its fifth argument with masks 1572870 and 56;
                // the second passes true with 1597446 and 40. The rest is identical, including the
                // empty click lambda.
                ZmToolbarButtonKt.ToolbarButton(baseModifier, R.drawable.zm_ic_pause_vector,
                    R.string.zm_record_btn_pause, false, false, null, {}, layoutComposerImpl, 1572870, 56)
                AccessibilityTextJoiner.endNodeGroups(layoutComposerImpl, false, true, false, false)
                // Key 1157296644 opens the group that holds the remembered constrain block, and
                // the group closes before buttonModifier is built.
                layoutComposerImpl.startReplaceableGroup(1157296644)
                val centerChanged = layoutComposerImpl.changed(center)
                var constrainBlock = layoutComposerImpl.rememberedValue()
                // The stored lambda captures center. It is rebuilt and stored when changed(center) is
                // true or nothing is stored yet; otherwise the earlier lambda is reused.
                if (centerChanged || constrainBlock === Composer.Empty) {
                    // The second button's block ties d to center.d, f to the parent's d and g to
                    // center.e, so its placement follows the first button's ref.
                    constrainBlock = { constrainScope: W0.f_2 ->
                        val centerAnchor = center.d
                        H7.m_2.E(constrainScope.d, centerAnchor, 0.0F, 6)
                        val parentAnchor = constrainScope.c.d
                        H7.m_2.E(constrainScope.f, parentAnchor, 0.0F, 6)
                        val centerBaseline = center.e
                        G4.a_2.G(constrainScope.g, centerBaseline, 0.0F, 6)
                    }
                    layoutComposerImpl.updateRememberedValue(constrainBlock)
                }
                layoutComposerImpl.endReplaceableGroup()
                val buttonModifier = W0.o_2.a(baseModifier, buttonRef, constrainBlock as (W0.f_2) -> Unit)
                layoutComposerImpl.startReplaceableGroup(733328855)
                val buttonPolicy = MeasurePolicyHelper.rememberPolicy(alignment, false, layoutComposerImpl, 0,
                    -1323940314)
                val buttonCompositeKey = layoutComposerImpl.compoundKeyHash
                val buttonLocals = layoutComposerImpl.currentCompositionLocalMap
                val buttonMaterialized = X_2.j(buttonModifier)
                if (!hasApplier) {
                    Q.r_2.H()
                    throw NullPointerException()
                }
                layoutComposerImpl.startReusableNode()
                if (layoutComposerImpl.inserting) {
                    layoutComposerImpl.createNode(nodeConstructor)
                } else {
                    layoutComposerImpl.useNode()
                }
                val buttonUpdater = NodeUpdateHelper.applyPolicy(nodeCompanion, layoutComposerImpl, buttonPolicy,
                    layoutComposerImpl, buttonLocals)
                if (layoutComposerImpl.inserting || layoutComposerImpl.rememberedValue() != buttonCompositeKey) {
                    CompositeKeyHelper.updateCompositeKey(buttonCompositeKey, layoutComposerImpl, buttonCompositeKey,
                        buttonUpdater)
                }
                b.b_2.x(layoutComposerImpl, 0, buttonMaterialized, layoutComposerImpl, 2058660585)
                ZmToolbarButtonKt.ToolbarButton(baseModifier, R.drawable.zm_ic_pause_vector,
                    R.string.zm_record_btn_pause, false, true, null, {}, layoutComposerImpl, 1597446, 40)
                ConstraintLayoutEndHelper.endGroups(layoutComposerImpl)
                // The callback runs only when scope.b differs from the value read before
                // scope.d(). A value of 3 before and 4 after invokes it, while an unchanged 3 does
                // not.
                if (scope.b != helpersHash) {
                    onHelpersChanged.invoke()
                }
            }), measurePolicy, composerImpl, 48)
        composerImpl.endReplaceableGroup()
    }, false)

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }
}
