/*
 * Composable body that shows the current name from the shared state as plain text.
 */
package us.zoom.meeting.inperson.page

import N.R3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class TopicLabelContent(
    private val nameState: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Only the text and the composer carry real values. Every other argument is passed as
        // null, zero or false.
        R3_2.b(
            ZmPersonalMeetingPage.nameOf(nameState), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070
        )
    }
}
