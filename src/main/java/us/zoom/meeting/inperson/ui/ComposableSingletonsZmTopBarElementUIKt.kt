/*
 * Builds two composable lambdas that each draw one icon from a drawable resource, a string
 * resource and the color i0.q_2.k, and stores them in mutable @JvmField fields with plain getters.
 */
package us.zoom.meeting.inperson.ui

import N.b1_2
import Q.*
import androidx.compose.runtime.Composer
import us.zoom.videomeetings.R

object ComposableSingletonsZmTopBarElementUIKt {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = Y.a_2(-471094398, backIcon@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@backIcon
            }
        }
        // lambda1 loads its drawable through q0.c_2.c0 and calls b1_2.b, while lambda2 uses
        // G4.a_2.I and b1_2.a and passes 3080 instead of 3072. Both look up their string through
        // the composer on every run.
        b1_2.b(q0.c_2.c0(composer, R.drawable.zm_ic_btn_back_vector),
            e2.a_2.U(composer, R.string.zm_mi_minimize_meeting_32646), null, i0.q_2.k, composer, 3072, 4)
    }, false)

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = Y.a_2(-1220029141, moreIcon@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@moreIcon
            }
        }
        b1_2.a(G4.a_2.I(composer, R.drawable.zm_ic_btn_more_vector), e2.a_2.U(composer, R.string.zm_btn_more), null,
            i0.q_2.k, composer, 3080, 4)
    }, false)

    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }
}
