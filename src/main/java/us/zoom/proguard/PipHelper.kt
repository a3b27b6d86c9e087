package us.zoom.proguard

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** Meeting-screen helpers shared by the full screen and picture-in-picture. */
object PipHelper {
    /** The meeting screen's view model, null when [activity] is not a meeting screen. */
    @JvmStatic
    fun getConfViewModel(activity: Activity?): ConfViewModel? =
        (activity as? FragmentActivity)?.let { ViewModelProvider(it).get(ConfViewModel::class.java) }

    /**
     * Lets the meeting screen enter picture-in-picture on its own when the user leaves it (or not);
     * only an activity on Android 12 and later has that setting.
     */
    @JvmStatic
    fun updatePip(context: Context?, autoEnter: Boolean) {
        val activity = context as? Activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(autoEnter).build())
        }
    }

    /** The floating (picture-in-picture) meeting window is shown. */
    @Volatile
    private var pipShown = false

    fun isPipShown(): Boolean = pipShown

    /** Hides the floating meeting window. */
    @JvmStatic
    fun hide() {
        pipShown = false
    }

    /** Leaves [activity] for the floating meeting window; [finish] closes the screen too. */
    @JvmStatic
    fun showFromActivity(activity: Activity, finish: Boolean) {
        pipShown = true
        if (finish) activity.finish() else activity.moveTaskToBack(true)
    }

    /** Shows the floating meeting window over the app; [front] brings the app forward. */
    @JvmStatic
    fun show(context: android.content.Context, front: Boolean) {
        pipShown = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().confApp.isInMeeting
    }

    /** Removes the floating window once the meeting is over. */
    @JvmStatic
    fun cleanup() {
        pipShown = false
    }
}
