/*
 * Composable body for a 20 dp clear icon that, when tapped, sets the shared name state to an empty
 * string through ClearNameAction. The click handler is kept in a composer slot inside a
 * replaceable group. The painter and tint are looked up from IconPainters and PrismTheme on every
 * run that is not skipped.
 */
package us.zoom.meeting.inperson.page

import N.b1_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import androidx.compose.ui.Modifier

import us.zoom.proguard.IconPainters
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.TextFieldStrings
import us.zoom.videomeetings.R

internal class ClearIconContent(private val nameState: MutableState<String>) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val sizedModifier = Modifier.size(20f.dp)
        val composerImpl = composer
        // Click handler remembered per name state
        composerImpl.startReplaceableGroup(1157296644)
        val nameChanged = composerImpl.changed(nameState)
        var onClick = composerImpl.rememberedValue()
        // A new ClearNameAction is built on first composition, when the slot still holds
        // Composer.Empty, or when the composer reports that nameState changed. Otherwise the
        // stored instance is reused.
        if (nameChanged || onClick === Composer.Empty) {
            onClick = ClearNameAction(nameState)
            composerImpl.updateRememberedValue(onClick)
        }
        composerImpl.endReplaceableGroup()
        // The cast holds because this slot only ever receives a ClearNameAction.
        val modifier = sizedModifier.clickable(onClick = onClick as () -> Unit)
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
