/*
 * Composable callable that adds one "edit title" item to a menu column, labelled from a string
 * resource and marked with the filled edit icon.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.prism.compose.widgets.menu.ZMPrismMenuItem
import us.zoom.videomeetings.R

internal class EditTitleMenuContent(private val page: ZmPersonalMeetingPage) {

    @Composable
    operator fun invoke(menuScope: ColumnScope) {
        // The ColumnScope receiver places the item in the caller's menu column; clicking it runs
        // EditTitleAction, which calls editTitle() on the page controller.
        with(menuScope) {
            ZMPrismMenuItem(
                text = stringResource(id = R.string.zm_f2f_meeting_edit_title_801548),
                onClick = EditTitleAction(page),
                startSlot = {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            )
        }
    }
}
