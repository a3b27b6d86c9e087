/*
 * Shows two confirmation dialogs for app pages. If the fragment has no context, neither is shown.
 * One shares a link through the system chooser. The other reads the page's current app from
 * ZappUIViewModel and, on Share, gives the view model a buddy selection with an empty list and the
 * flag true.
 */
package us.zoom.proguard

import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.videomeetings.R

/** The share dialogs of the app pages. */
object ShareDialogHelper {
    /** Offers to share the app appName's link shareUrl; Share opens the system share sheet. */
    @JvmStatic
    fun showShareDialog(fragment: Fragment, appName: String, shareUrl: String) {
        // A fragment that is not attached has no context, so nothing is shown.
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.zm_zapp_share_title, appName))
            .setMessage(shareUrl)
            .setPositiveButton(R.string.zm_btn_share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareUrl)
                    .putExtra(Intent.EXTRA_TITLE, appName)
                // A null chooser title leaves the title to the system. The launch goes through
                // ActivityLauncher with the context the dialog was built from.
                ActivityLauncher.startActivity(context, Intent.createChooser(send, null as CharSequence?))
            }
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .show()
    }

    /** In a meeting: offers to share the app shown on fragment's page with all participants. */
    @JvmStatic
    fun showConfShareDialog(fragment: Fragment) {
        val context = fragment.context ?: return
        // The view model is scoped to the fragment, so this is the instance the page already holds
        // and its current app is the one shown.
        val uiViewModel = ViewModelProvider(fragment)[ZappUIViewModel::class.java]
        // Without a current app there is nothing to share and no dialog appears. The title uses
        // appId when appName is null.
        val app = uiViewModel.getCurrentAppInfo() ?: return
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.zm_zapp_share_title, app.appName ?: app.appId))
            .setMessage(R.string.zm_zapp_share_in_meeting)
            .setPositiveButton(R.string.zm_btn_share) { _, _ ->
                uiViewModel.setAppInConfBuddiesInfo(
                    com.belrozo.videobox.confapp.meeting.buddy.ConfSelectedBuddyInfo(emptyList(), true)
                )
            }
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .show()
    }
}
