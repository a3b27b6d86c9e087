/*
 * Builds the alert shown when joining a meeting fails. JoinMeetingFailedParam supplies the error
 * code, a network error code and the meeting number. The error code picks one localized message,
 * and the meeting number fills a second line. Both lines are joined into one dialog with a single
 * OK button. Pressing it removes this dialog through the shared ZmMeetingAlertPageController and
 * then asks that same controller to leave the meeting.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.ZMAlertDialog
import us.zoom.proguard.ComposableContent
import us.zoom.proguard.JoinMeetingFailedParam
import us.zoom.proguard.Logger2
import us.zoom.videomeetings.R

/**
 * Given to the controller as ComposableContent, and dismissDialog later receives this same
 * instance.
 */
internal class JoinMeetingFailedDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: JoinMeetingFailedParam,
) : ComposableContent {

    companion object {
        private const val TAG = "JoinMeetingFailedDialog"
    }

    // Maps the join failure code to its user-facing message
    @Composable
    private fun failureMessage(): String = when (param.errorCode()) {
        // Code 9 gets the same unknown-error text as the else branch, with 9 formatted into it.
        9L -> {
            stringResource(R.string.zm_msg_conffail_unknownerror_confirm, param.errorCode())
        }
        // Only the network case formats netErrorCode instead of errorCode into its message.
        1L -> {
            stringResource(R.string.zm_msg_conffail_neterror_confirm, param.netErrorCode())
        }
        3L -> {
            stringResource(R.string.zm_msg_conffail_retry_confirm)
        }
        11L -> {
            stringResource(R.string.zm_msg_conffail_no_mmr_confirm)
        }
        6L -> {
            stringResource(R.string.zm_msg_conffail_callover_confirm)
        }
        8L -> {
            stringResource(R.string.zm_msg_conffail_callnotthere_confirm_167974)
        }
        10L -> {
            stringResource(R.string.zm_msg_conffail_needupdate_confirm)
        }
        12L -> {
            stringResource(R.string.zm_msg_conffail_locked_confirm)
        }
        13L -> {
            stringResource(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
        }
        14L -> {
            stringResource(R.string.zm_msg_conffail_single_meeting_restricted_jbh_confirm)
        }
        19L -> {
            stringResource(R.string.zm_msg_conffail_webinar_register_full)
        }
        20L -> {
            stringResource(R.string.zm_msg_conffail_webinar_register_with_host_email)
        }
        21L -> {
            stringResource(R.string.zm_msg_conffail_webinar_register_with_panelist_email)
        }
        22L -> {
            stringResource(R.string.zm_msg_conffail_webinar_register_denied_241555)
        }
        23L -> {
            stringResource(R.string.zm_msg_conffail_webinar_register_enforce_login)
        }
        27L -> {
            stringResource(R.string.zm_msg_conffail_meeting_name_unvalid)
        }
        28L -> {
            stringResource(R.string.zm_msg_conffail_join_webinar_withsameemail)
        }
        61L -> {
            stringResource(R.string.zm_msg_conffail_cannot_rejoin_by_removed_44379)
        }
        67L -> {
            stringResource(R.string.zm_unable_to_join_meeting_msg_multiple_devices_155685)
        }
        66L -> {
            stringResource(R.string.zm_unable_to_join_meeting_msg_93170)
        }
        else -> {
            stringResource(R.string.zm_msg_conffail_unknownerror_confirm, param.errorCode())
        }
    }

    @Composable
    override fun Content() {
        // Resolved inside composition because stringResource can only be called from a composable.
        val message = failureMessage()
        val confirmNotJoinMessage = stringResource(R.string.zm_msg_confirm_join_message_90859, param.meetingNumber())
        // The body reads the message, a blank line, then the meeting-number line, and OK is the
        // only action.
        ZMAlertDialog(
            variation = DialogStyle.DefaultStyle,
            confirmText = stringResource(R.string.zm_btn_ok),
            onConfirmBtnClicked = { onConfirm() },
            title = stringResource(R.string.zm_cmc_deeplink_title_552125),
            text = "$message\n\n$confirmNotJoinMessage",
        )
    }

    private fun dismissDialog() {
        controller.dismissDialog(this)
    }

    private fun onConfirm() {
        Logger2.e(TAG, "onConfirm called")
        // Dismissal runs first, then the leave request, and both go to the same controller.
        controller.dismissDialog(this)
        controller.onRequestLeaveMeeting()
    }
}
