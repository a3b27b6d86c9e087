/*
 * Builds four composable lambdas from fixed sample data and stores them in mutable @JvmField
 * fields with plain getters. lambda1 gives ZmTopBar a title and two status items with empty
 * callbacks. lambda2 gives ZmMiniBottomBar a Pip state, the value 67L and fifty integers. lambda3
 * places a fixed string inside the padding it is handed. lambda4 emits one layout node and, inside
 * it, passes lambda1, lambda2 and lambda3 to x2_2.b, reading those fields only when it runs; its
 * node code keeps a fixed order of remember policy, read key and locals, start and create or reuse
 * the node, apply the updater, then content and the closing helper.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package us.zoom.meeting.inperson.ui

import N.R3_2
import N.x2_2
import Q.*
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import i0.B_2
import java.util.ArrayList
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.proguard.CompositeKeyHelper
import us.zoom.proguard.LayoutGroupEndHelper
import us.zoom.proguard.MeasurePolicyHelper
import us.zoom.proguard.InPersonBottomBarState as MiniBottomBarStates
import us.zoom.proguard.NodeUpdateHelper
import us.zoom.videomeetings.R
import v0.X_2

object ComposableSingletonsZmMiniBottomBarKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = Y.a_2(235676387, topBar@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@topBar
            }
        }
        // The recording item is added first and the companion item second, and the list keeps that
        // order; each gets an empty lambda as its third argument.
        val statusItem = ArrayList<ZmStatusBarItem>()
        statusItem.add(ZmStatusBarItem(R.drawable.zm_ic_status_rec_stopped_vector,
            R.string.zm_record_status_recording, {}))
        statusItem.add(ZmStatusBarItem(R.drawable.zm_ic_status_aic_vector, R.string.zm_ai_companion_576027, {}))
        // Modifier is the bare companion, so ZmTopBar gets no extra modifier from here; the title
        // string is looked up through the composer, and both title callbacks are empty.
        ZmTopBarElementUIKt.ZmTopBar(Modifier,
            ZmTitleBarItem(e2.a_2.U(composer, R.string.zm_personal_meeting_title_801548), {}, {}), statusItem,
            composer, 518, 0)
    }, false)

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = Y.a_2(1745698212, bottomBar@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@bottomBar
            }
        }
        // The Pip state is built from false flags, 0L, an empty list and a toolbar item whose
        // callback is empty. Only its strings and drawables come from resources.
        val pipState = MiniBottomBarStates.Pip(false,
            e2.a_2.U(composer, R.string.zm_personal_meeting_title_801548), 0L, false, emptyList(),
            R.string.zm_accessibility_text_f2f_meeting_pip_801548,
            ZmToolbarBtnItem(R.drawable.zm_ic_resume_meeting_vector, R.string.zm_record_btn_resume, true,
                R.string.zm_btn_end_meeting, {}))
        // The array holds fifty boxed entries, 1 to 10 repeated five times, and is spread into
        // H7.m_2.G as varargs, so both the order and the duplicates reach that call.
        val integers = arrayOf(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10
        )
        // 67L and both true flags are constants, so the bar receives identical arguments each time
        // this body runs.
        ZmMiniBottomBarKt.ZmMiniBottomBar(pipState, 67L, H7.m_2.G(*integers), true, true, composer, 28088, 0)
    }, false)

    @JvmField
    var lambda3: Function3<PaddingValues, Composer, Int, Unit> = Y.a_2(1506729454,
        content@{ innerPadding: PaddingValues, composer: Composer, changed: Int ->
            // the padding's change state is only folded in when the caller did not supply it
            if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed)
                    and 0x5b) == 18) {
                // Reached only when the combined value masked with 0x5b is 18. For example, changed = 16 with
                // changed(innerPadding) false gives 18, and changed = 18 also qualifies. With
                // changed(innerPadding) true, changed = 16 gives 20, which always runs the body.
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return@content
                }
            }
            // c_2.f combines Modifier with innerPadding, so the text's modifier follows whatever
            // padding the caller passes in.
            val modifier = c_2.f(Modifier, innerPadding)
            val color = i0.q_2.l
            R3_2.b("Hello, World!", modifier, i0.q_2.e, G4.a_2.z(24), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 3462, 0, 131056)
        }, false)

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = Y.a_2(-845683431, preview@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@preview
            }
        }
        // The same d_2.c value is the base of the outer node's modifier and also the first
        // argument to x2_2.b below.
        val fillElement = d_2.c
        val modifier = androidx.compose.foundation.a_2.b(fillElement, i0.q_2.f, B_2.a)
        val composerImpl = composer
        // Key 733328855 opens the group for the outer node; LayoutGroupEndHelper.endGroups is the
        // final call and must stay after the content.
        composerImpl.startReplaceableGroup(733328855)
        val policy = MeasurePolicyHelper.rememberPolicy(Alignment.Companion, false, composerImpl, 0, -1323940314)
        // compositeKey is read before startReusableNode() and before the node is emitted. The comparison with
        // rememberedValue() after applyPolicy depends on this earlier value.
        val compositeKey = composerImpl.compoundKeyHash
        // locals is read before the node is started and is used only afterwards, by applyPolicy.
        val locals = composerImpl.currentCompositionLocalMap
        val nodeCompanion = x0.j.k3
        val nodeConstructor = x0.i.b
        val materialized = X_2.j(modifier)
        // The throw ensures nothing below runs when applier is not an Applier, even if Q.r_2.H() returns
        // normally.
        if (composerImpl.applier !is Applier<*>) {
            Q.r_2.H()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // Exactly one of createNode(nodeConstructor) or useNode() runs, chosen by inserting, which is read
        // again in the condition below.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        // applyPolicy runs after createNode or useNode, so the updater acts on whichever node was
        // chosen just above.
        val updater = NodeUpdateHelper.applyPolicy(nodeCompanion, composerImpl, policy, composerImpl, locals)
        // On insertion the key is always written. On recomposition it is written only when the
        // remembered value differs: if compoundKeyHash is 42 and 42 is stored, updateCompositeKey
        // is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
            CompositeKeyHelper.updateCompositeKey(compositeKey, composerImpl, compositeKey, updater)
        }
        b.b_2.x(composerImpl, 0, materialized, composerImpl, 2058660585)
        val color = i0.q_2.j
        // lambda1, lambda2 and lambda3 are read from their fields here, so reassigning any of them
        // changes what this layout shows on its next run.
        x2_2.b(fillElement, lambda1, lambda2, null, null, 0, color, 0L, null, lambda3, composerImpl, 806879670)
        LayoutGroupEndHelper.endGroups(composerImpl)
    }, false)

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function3<PaddingValues, Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4(): Function2<Composer, Int, Unit> {
        return lambda4
    }
}
