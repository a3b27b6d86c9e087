/*
 * Keeps the controller's confirm-dialog flow collected while the activity is at least CREATED.
 */
package us.zoom.meeting.inperson.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ConfirmDialogWatcher(
    private val page: ZmPersonalMeetingPage,
    private val activity: FragmentActivity
) {

    suspend fun watch() {
        // repeatOnLifecycle suspends watch() until the activity is destroyed, starting collection
        // with a fresh ConfirmDialogCollector each time CREATED is reached and cancelling it below
        // that state.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            page.pageController().confirmDialogs().collect(ConfirmDialogCollector(page, activity))
        }
    }
}
