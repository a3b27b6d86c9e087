package us.zoom.proguard

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The facts the toolbar visibility rules read. The meeting screen sets the flags as its state
 * changes; [enabled] is the toolbar's current state.
 */
class ToolbarVisibilityRepository {

    var enabled = false
    var hideBlocked = false
    var delayHideBlocked = false
    var showBlocked = false
    var showSuppressed = false
    var multitaskShowing = false
    /** Something on screen (a sheet, a dialog) wants the toolbar hidden. */
    var hideRequested = false

    private var activityRef: WeakReference<FragmentActivity>? = null

    fun attachActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    fun isEnabled(): Boolean = enabled
    fun isHideBlocked(): Boolean = hideBlocked
    fun isDelayHideBlocked(): Boolean = delayHideBlocked
    fun isShowBlocked(): Boolean = showBlocked
    fun isShowSuppressed(): Boolean = showSuppressed
    fun isMultitaskShowing(): Boolean = multitaskShowing

    fun shouldHideToolbar(): Boolean = hideRequested

    /** Shows are allowed unless blocked or suppressed. */
    fun canShowToolbar(): Boolean = !showBlocked && !showSuppressed

    /** A menu or more request shows the toolbar only when it may show and nothing hides it. */
    fun shouldShowToolbar(): Boolean = canShowToolbar() && !hideRequested

    /**
     * The toolbar never hides by itself while a screen reader runs, so it stays reachable; nor
     * without an attached activity.
     */
    fun canAutoHide(): Boolean {
        val activity = activityRef?.get() ?: return false
        val am = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return !(am != null && am.isEnabled && am.isTouchExplorationEnabled)
    }
}
