package us.zoom.meeting.inperson.page

import N.b1_2

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.MutableState as Z_2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import androidx.compose.ui.Modifier

import us.zoom.proguard.IconPainters
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.TextFieldStrings
import us.zoom.videomeetings.R

internal class ClearIconContent(private val nameState: Z_2<String>) : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val sizedModifier = Modifier.size(20f.dp)
        val composerImpl = composer as q_2
        // Click handler remembered per name state
        composerImpl.startReplaceableGroup(1157296644)
        val nameChanged = composerImpl.changed(nameState)
        var onClick = composerImpl.rememberedValue()
        // Reusing the stored handler keeps the click modifier the same across recompositions; a
        // different nameState builds a new ClearNameAction.
        if (nameChanged || onClick === m_2.Empty) {
            onClick = ClearNameAction(nameState)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceableGroup()
        val modifier = sizedModifier.clickable(onClick = onClick as () -> Unit)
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
