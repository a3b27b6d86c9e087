/*
 * Shows the end or leave meeting popup for the meeting toolbar and passes each button press back
 * to the page controller. Content shows a ZMMenu that is always expanded, and renderMenuContent
 * builds its body. The host sees an end-for-all button above the leave button; anyone else sees
 * only leave and cancel. Each click handler first asks the controller to dismiss this menu, then
 * forwards any end or leave request, so the menu is dismissed before the meeting action is
 * requested.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.prism.compose.widgets.button.ButtonColors
import us.zoom.prism.compose.widgets.button.ButtonSize
import us.zoom.prism.compose.widgets.button.basicButton
import us.zoom.prism.compose.widgets.menu.ZMMenu
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingRoleHelper
import us.zoom.proguard.ToolbarMenu
import us.zoom.proguard.ToolbarMenuDefaults
import us.zoom.videomeetings.R

class EndMeetingMenu(private val controller: ZmToolbarPageController, override val tag: String) :
    ToolbarMenu {

    companion object {
        private const val TAG = "EndMeetingMenu"
    }

    @Composable
    override fun Content() {
        ZMMenu(
            modifier = Modifier
                .width(ToolbarMenuDefaults.width())
                .background(ToolbarMenuDefaults.backgroundColor(), RectangleShape),
            expanded = true,
            onDismissRequest = ::onClickDismiss,
            content = {
                renderMenuContent()
            }
        )
    }

    @Composable
    private fun renderMenuContent() {
        // The role is read once and kept by remember, so if the role changes while the menu is
        // open, the buttons shown stay the same until this content is composed again.
        val isHost = remember {
            MeetingRoleHelper.isHost()
        }
        val foregroundColor = Color(0xFFFFFFFE)
        val buttonType = ButtonColors.SecondaryDisabledButtonColors
        // Both overrides copy the secondary disabled colors, replacing the first two arguments
        // with a new color and the shared near-white foreground; only the first color differs
        // between them.
        val endForAllOverride = buttonType.colors.copy(Color(0xFFDD004A), foregroundColor)

        val leaveMeetingOverride = buttonType.colors.copy(Color(0x1AFFFFFF), foregroundColor)

        Column(
            Modifier.padding(12.dp)
        ) {
            // ending the meeting for everyone is only offered to the host
            if (isHost) {
                basicButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        R.string.zm_sip_meet_inmeeting_dialog_end_108086
                    ),
                    customButtonColors = endForAllOverride,
                    variation = buttonType,
                    size = ButtonSize.Large,
                    onClick = ::onClickEndMeeting,
                )
                Spacer(Modifier.height(12.dp))
            }
            basicButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    R.string.zm_sip_meet_inmeeting_dialog_leave_108086
                ),
                customButtonColors = if (isHost) leaveMeetingOverride else endForAllOverride,
                variation = buttonType,
                size = ButtonSize.Large,
                onClick = ::onClickLeaveMeeting,
            )
            Spacer(Modifier.height(12.dp))

            // Cancel only closes the menu, through the same handler used when the menu is
            // dismissed by tapping outside it.
            basicButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    R.string.zm_btn_cancel
                ),
                variation = ButtonColors.TertiaryDisabledButtonColors,
                customTextColor = foregroundColor,
                size = ButtonSize.Large,
                onClick = ::onClickDismiss,
            )
        }
    }

    // region click events

    private fun onClickEndMeeting() {
        Logger2.e(TAG, "onClickEndMeeting called")
        controller.dismissMenu(this)
        // Runs after dismissMenu, so the menu has already been asked to close before the end
        // request is made.
        controller.onRequestEndMeeting()
    }

    private fun onClickDismiss() {
        Logger2.e(TAG, "onClickDismiss called")
        controller.dismissMenu(this)
    }

    private fun onClickLeaveMeeting() {
        Logger2.e(TAG, "onClickLeaveMeeting called")
        controller.dismissMenu(this)
        // As with ending, the leave request comes after dismissMenu has been called for this menu.
        controller.onRequestLeaveMeeting()
    }
    // endregion
}
