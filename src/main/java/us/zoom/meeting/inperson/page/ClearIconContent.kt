package us.zoom.meeting.inperson.page

import N.b1_2

import Q.Z_2
import Q.l_2
import Q.m_2
import Q.q_2

import androidx.compose.foundation.layout.d_2

import c0.o_2

import us.zoom.proguard.IconPainters
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.TextFieldStrings
import us.zoom.videomeetings.R

internal class ClearIconContent(private val nameState: Z_2<String>) : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val sizedModifier = d_2.j(o_2.c, 20f)
        val composerImpl = composer as q_2
        // Click handler remembered per name state
        composerImpl.U(1157296644)
        val nameChanged = composerImpl.g(nameState)
        var onClick = composerImpl.K()
        // Reusing the stored handler keeps the click modifier the same across recompositions; a
        // different nameState builds a new ClearNameAction.
        if (nameChanged || onClick === l_2.a) {
            onClick = ClearNameAction(nameState)
            composerImpl.g0(onClick)
        }
        composerImpl.t(false)
        val modifier = androidx.compose.foundation.a_2.e(sizedModifier, onClick as () -> Unit)
        // The icon's accessibility string lets screen readers announce what tapping it does.
        b1_2.b(
            IconPainters.painterOf(drawable = TextFieldStrings.Icons.clear),
            e2.a_2.U(composerImpl, R.string.zm_accessibility_clear_105990),
            modifier,
            PrismTheme.theme(composerImpl, PrismTheme.stability).iconTint,
            composerImpl,
            0,
            0
        )
    }
}
