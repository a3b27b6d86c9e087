/*
 * Holds seven composable lambdas, each built once by passing an integer key, a body and false to
 * Y.a_2, and kept in a mutable @JvmField so Kotlin and Java callers share one instance. The bodies
 * show fixed text: a title, a label, a text field whose change callback ignores its input, and two
 * buttons whose clicks do nothing. Bodies nest by reading sibling fields when they run, not when
 * they are built: lambda3 reads lambda2, lambda5 reads lambda4 and lambda7 reads lambda6. Each
 * getter returns the field's current value, so a later reassignment is seen by every caller.
 */
package us.zoom.meeting.inperson.ui

import J0.k_2
import N.P0_2
import N.R3_2
import N.a2_2
import Q.*
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object ComposableSingletonsZmComposeableAlertDialogKt {
    /**
     * Y.a_2 receives the key 1797596260, the body and false; the skip branch below is the only
     * early exit from the body.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = Y.a_2(1797596260, title@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            // Skipping needs both tests to pass. changed & 0xb keeps bits 0, 1 and 3, so changed =
            // 2 or 6 gives 2 and may skip, while changed = 1 or 3 gives 1 or 3 and always draws.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@title
            }
        }
        // G4.a_2.z(17) goes into the fourth slot of R3_2.b, where the other R3_2.b calls in this
        // object pass 0L.
        val fontSize = G4.a_2.z(17)
        val weight = k_2.B
        // Unlike the other R3_2.b calls here, this one fills the fourth and sixth slots and passes
        // 199686 and 131030 as its trailing integers instead of 6 and 131070.
        R3_2.b("This is Title", null, 0L, fontSize, null, k_2.J, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199686, 0, 131030)
    }, false)

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = Y.a_2(1762903849, label@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@label
            }
        }
        R3_2.b("Default Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070)
    }, false)

    /**
     * The body reads lambda2 from its field each time it runs, so it picks up any value assigned
     * to lambda2 after this object is initialised.
     */
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = Y.a_2(-1417828989, textField@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@textField
            }
        }
        // The callback discards every string it receives, so no state in this object changes when
        // the text does.
        val onTextChange = { _: String -> }
        a2_2.a(onTextChange, null, false, false, null, lambda2, null, null, null, null, null, null, false, null,
            null, null, false, 0, 0, null, null, null, composer, 1572918, 0, 0)
    }, false)

    /**
     * Because these bodies also take a RowScope, the skip test masks with 0x51 and compares with
     * 16. changed = 16 may skip, while 17 or 80 stays 17 or 80 and always draws; the RowScope
     * itself is never read.
     */
    @JvmField
    var lambda4: Function3<RowScope, Composer, Int, Unit> = Y.a_2(-745930811,
        cancel@{ textButtonScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16) {
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return@cancel
                }
            }
            R3_2.b("CANCEL", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070)
        }, false)

    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = Y.a_2(-338286942, cancelButton@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@cancelButton
            }
        }
        // The empty onClick makes a click do nothing; lambda4 is read from its field at run time
        // and passed as the button's content.
        val onClick = {}
        P0_2.o(onClick, null, false, null, null, null, null, null, null, lambda4, composer, 805306374, 510)
    }, false)

    @JvmField
    var lambda6: Function3<RowScope, Composer, Int, Unit> = Y.a_2(333611236,
        ok@{ textButtonScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16) {
                val composerImpl = composer
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return@ok
                }
            }
            R3_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070)
        }, false)

    @JvmField
    var lambda7: Function2<Composer, Int, Unit> = Y.a_2(741255105, okButton@{ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return@okButton
            }
        }
        // This body has the same shape as lambda5 and differs only in its key and in passing
        // lambda6 as content.
        val onClick = {}
        P0_2.o(onClick, null, false, null, null, null, null, null, null, lambda6, composer, 805306374, 510)
    }, false)

    /**
     * Since the fields are var, a caller that reassigns one changes what this getter returns and
     * also what the nesting bodies read on their next run.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function2<Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4(): Function3<RowScope, Composer, Int, Unit> {
        return lambda4
    }

    fun getLambda5(): Function2<Composer, Int, Unit> {
        return lambda5
    }

    fun getLambda6(): Function3<RowScope, Composer, Int, Unit> {
        return lambda6
    }

    fun getLambda7(): Function2<Composer, Int, Unit> {
        return lambda7
    }
}
