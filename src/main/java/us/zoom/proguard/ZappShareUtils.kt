package us.zoom.proguard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Links for sharing apps. */
object ZappShareUtils {
    /** The share link of the app fragment's page shows now; "" when it shows none. */
    @JvmStatic
    fun getShareUrl(fragment: Fragment): String =
        ViewModelProvider(fragment)[ZappUIViewModel::class.java].getCurrentAppInfo()?.link ?: ""
}
