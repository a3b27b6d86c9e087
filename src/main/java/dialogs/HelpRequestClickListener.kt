package dialogs

import android.content.DialogInterface
import us.zoom.sdk.IBOAdmin

/**
 * Buttons of the "asked for help" dialog of a breakout-room host: kind 0 ("Join Breakout Room")
 * joins the room of the user who asked, kind 1 ("Later") ignores the request.
 */
class HelpRequestClickListener(
    private val boAdminHelper: IBOAdmin,
    private val userId: String?,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> boAdminHelper.joinBOByUserRequest(userId)
            1 -> boAdminHelper.ignoreUserHelpRequest(userId)
        }
    }
}
