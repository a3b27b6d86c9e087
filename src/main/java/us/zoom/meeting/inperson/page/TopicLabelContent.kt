package us.zoom.meeting.inperson.page

import N.R3_2

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.MutableState as Z_2

internal class TopicLabelContent(
    private val nameState: Z_2<String>
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The label shows the current name and changes with every edit; an empty name gives an
        // empty label.
        R3_2.b(
            ZmPersonalMeetingPage.nameOf(nameState), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 0, 0, 131070
        )
    }
}
