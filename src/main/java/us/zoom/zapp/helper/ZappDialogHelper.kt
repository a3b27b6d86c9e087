package us.zoom.zapp.helper

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R

/** The dialogs of the app pages. */
object ZappDialogHelper {
    /** Asks whether to add the app appName; onConfirm runs when the user agrees. */
    @JvmStatic
    fun showInstallDialog(fragment: Fragment, appName: String, onConfirm: () -> Unit) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.zm_zapp_install_title, appName))
            .setMessage(R.string.zm_zapp_install_message)
            .setPositiveButton(R.string.zm_zapp_btn_add) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .show()
    }

    /** Asks whether to send appName to the participants names; onConfirm runs when the user agrees. */
    @JvmStatic
    fun showInvitationConfirmDialog(fragment: Fragment, appName: String, names: String, onConfirm: () -> Unit) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.zm_zapp_invitation_confirm, appName, names))
            .setPositiveButton(R.string.zm_zapp_btn_send) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .show()
    }
}
