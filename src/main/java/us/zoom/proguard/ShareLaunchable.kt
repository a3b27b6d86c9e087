package us.zoom.proguard

import androidx.fragment.app.FragmentActivity

/**
 * A share action started from the meeting's share button: its pre-checks, an optional preparation
 * step and the action itself, run once the checks pass.
 */
interface ShareLaunchable {
    /** True when the share may start; otherwise the failing check has shown its tip. */
    fun checkBeforeLaunch(activity: FragmentActivity): Boolean

    /** Runs right before [onContinue]; nothing to prepare by default. */
    fun prepare() {}

    fun onContinue(fromStart: Boolean, activity: FragmentActivity)
}
