/*
 * Shows the end-meeting confirmation dialog when the given state flag is true and wires its two
 * buttons to the page controller. show() reads the flag once per call, so it must be called again
 * whenever the flag changes. The positive button ends the meeting through endMeeting(), and the
 * negative one clears the request through hideEndConfirm().
 */
package us.zoom.meeting.inperson.page

import android.content.DialogInterface
import androidx.compose.runtime.State
import us.zoom.proguard.ZMAlertDialog as ZmAlertDialog
import us.zoom.videomeetings.R

internal class EndMeetingDialogEffect(
    private val page: ZmPersonalMeetingPage,
    private val showEndMeetingDialog: State<Boolean>
) {

    suspend fun show() {
        if (!showEndMeetingDialog.value) return
        // With no attached activity there is nothing to build the dialog on, so show() returns and
        // neither controller call is made.
        val activity = page.host.attachedActivity ?: return
        ZmAlertDialog.Builder(activity)
            .setTitle(R.string.zm_text_f2f_end_meeting_dlg_title_801548)
            .setMessage(R.string.zm_text_f2f_end_meeting_dlg_msg_801548)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setPositiveButton(
                R.string.zm_btn_end_meeting,
                DialogInterface.OnClickListener { dialog, _ ->
                    onEndMeetingClicked(page, dialog)
                }
            )
            .setNegativeButton(
                R.string.zm_btn_cancel,
                DialogInterface.OnClickListener { dialog, _ ->
                    onCancelClicked(page, dialog)
                }
            )
            .create()
            .show()
    }

    companion object {

        /**
         * The negative button only closes the dialog: the controller drops its request, so the
         * meeting goes on and a later end request shows the dialog again.
         */
        private fun onCancelClicked(page: ZmPersonalMeetingPage, dialog: DialogInterface) {
            page.pageController().hideEndConfirm()
        }

        /**
         * Confirming hands the whole end-meeting step to the controller.
         */
        private fun onEndMeetingClicked(page: ZmPersonalMeetingPage, dialog: DialogInterface) {
            page.pageController().endMeeting()
        }
    }

}
