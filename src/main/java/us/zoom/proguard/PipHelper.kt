package us.zoom.proguard

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** Meeting-screen helpers shared by the full screen and picture-in-picture. */
object PipHelper {
    /** The meeting screen's view model, null when [activity] is not a meeting screen. */
    @JvmStatic
    fun getConfViewModel(activity: Activity?): ConfViewModel? =
        (activity as? FragmentActivity)?.let { ViewModelProvider(it).get(ConfViewModel::class.java) }
}
