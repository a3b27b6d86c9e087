/*
 * Builds the accessibility description for the title, joining the fixed title string and the
 * current name.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class TitleSemanticsContent(
    private val titleStr: String,
    private val name: MutableState<String>
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // name.value is read on each call, so a later name change is picked up. For example,
            // "Meeting" and "Notes" give "Meeting,Notes".
            contentDescription = "$titleStr,${name.value}"
        }
    }
}
