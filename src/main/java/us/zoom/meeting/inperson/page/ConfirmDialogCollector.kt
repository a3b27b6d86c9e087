/*
 * Turns each confirm-dialog state from the controller into a confirm call on the page controller,
 * using the activity given at construction.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ConfirmDialogState

internal class ConfirmDialogCollector(
    private val page: ZmPersonalMeetingPage,
    private val activity: FragmentActivity
) : FlowCollector<ConfirmDialogState> {

    override suspend fun emit(value: ConfirmDialogState) {
        // A state missing either its title or its message is dropped, so no half-filled dialog is
        // shown.
        if (value.title.isNullOrEmpty() || value.message.isNullOrEmpty()) {
            return
        }
        // The confirm call is handed to runWhenStarted instead of running inside emit.
        page.runWhenStarted {
            page.pageController().confirm(activity, value.title, value.message)
        }
    }
}
