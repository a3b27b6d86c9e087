/*
 * Maps a failed share check code to its tip string and shows that tip as a long toast.
 */
package us.zoom.proguard

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import us.zoom.videomeetings.R

/** The tips a share launch shows when one of its checks fails, by check code. */
object ShareErrorTips {
    @JvmStatic
    fun getMessageRes(code: Int): Int = when (code) {
        1 -> R.string.zm_share_tip_in_share
        2 -> R.string.zm_share_tip_other_sharing
        3 -> R.string.zm_share_tip_host_only
        4 -> R.string.zm_share_tip_no_permission
        7 -> R.string.zm_share_tip_cannot_share
        8 -> R.string.zm_share_tip_share_to_bo
        9 -> R.string.zm_share_tip_wb_unavailable
        10 -> R.string.zm_share_tip_proctoring
        11 -> R.string.zm_share_tip_docs_not_presenter
        12 -> R.string.zm_share_tip_docs_sharing
        else -> 0
    }

    @JvmStatic
    fun show(activity: FragmentActivity, code: Int) {
        val res = getMessageRes(code)
        // A result of 0 shows nothing; for example, code 5 gives no toast.
        if (res != 0) {
            Toast.makeText(activity, res, Toast.LENGTH_LONG).show()
        }
    }
}
