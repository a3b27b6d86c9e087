/*
 * Builds one composable lambda that emits a single layout node around a RecordingControlBar, which
 * receives fixed flags and four empty callbacks. The node code runs in order: remember the policy,
 * read the key hash and locals, check the applier, create or reuse the node, apply the policy,
 * update the key when needed, apply the materialized modifier, then the content and
 * AccessibilityTextJoiner.endNodeGroups. The field is a mutable @JvmField and the getter returns
 * its current value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package us.zoom.meeting.inperson.ui

import Q.*
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belrozo.videobox.view.sip.coverview.AccessibilityTextJoiner
import us.zoom.proguard.CompositeKeyHelper
import us.zoom.proguard.MaterializeHelper
import us.zoom.proguard.MeasurePolicyHelper
import us.zoom.proguard.NodeUpdateHelper
import us.zoom.proguard.RecordingControlItem as RecordingControls
import v0.X_2

object ComposableSingletonsZmRecordingControlElemetUIKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = Y.a_2(-1428511455, preview@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@preview
            }
        }
        val modifier = Modifier
        // fillModifier reaches only X_2.j for the outer node; the bar itself gets the bare
        // modifier.
        val fillModifier = d_2.o(d_2.c(modifier, 1.0F))
        val composerImpl = composer
        composerImpl.startReplaceableGroup(733328855)
        val policy = MeasurePolicyHelper.rememberPolicy(Alignment.Companion, false, composerImpl, 0, -1323940314)
        val compositeKey = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val nodeCompanion = x0.j.k3
        val nodeConstructor = x0.i.b
        val materialized = X_2.j(fillModifier)
        // The throw keeps the node code below from running when applier is not an Applier, even if
        // Q.r_2.H() returns normally.
        if (composerImpl.applier !is Applier<*>) {
            Q.r_2.H()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // On first composition inserting is true and a new node is built from nodeConstructor;
        // when recomposing, the node already in place is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val updater = NodeUpdateHelper.applyPolicy(nodeCompanion, composerImpl, policy, composerImpl, locals)
        // The key write is forced on insertion; otherwise it happens only when the stored value no
        // longer equals compositeKey.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            CompositeKeyHelper.updateCompositeKey(compositeKey, composerImpl, compositeKey, updater)
        }
        MaterializeHelper.invokeMaterialized(0, materialized, SkippableUpdater<Any?>(composerImpl), composerImpl, 2058660585)
        // RecordingControls gets false, true and four empty lambdas, so invoking any of its
        // callbacks has no effect.
        ZmRecordingControlElemetUIKt.RecordingControlBar(modifier,
            RecordingControls(false, true, {}, {}, {}, {}), composerImpl, 6)
        AccessibilityTextJoiner.endNodeGroups(composerImpl, false, true, false, false)
    }, false)

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }
}
