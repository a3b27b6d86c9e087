package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/**
 * Runs [block] in a transaction of [activity]'s fragment manager and commits it, unless the
 * activity is finishing or its state is already saved (then nothing is changed).
 */
fun startSafeTransaction(activity: FragmentActivity, block: FragmentTransaction.() -> Unit) {
    val manager = activity.supportFragmentManager
    if (activity.isFinishing || activity.isDestroyed || manager.isStateSaved) {
        return
    }
    manager.beginTransaction().apply(block).commit()
}
