package us.zoom.proguard

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {
    /** A screen reader (an enabled service with spoken feedback) is running. */
    @JvmStatic
    fun isSpokenFeedbackEnabled(context: Context?): Boolean {
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        if (!am.isEnabled) return false
        return am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /** Accessibility is on (any accessibility service is enabled). */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return am.isEnabled
    }

    /** Sets view's visibility; a view that is hidden first gives up accessibility focus. */
    @JvmStatic
    fun setViewVisibility(view: View?, visibility: Int) {
        if (view == null) return
        if (visibility != View.VISIBLE && view.isAccessibilityFocused) {
            view.clearFocus()
        }
        view.visibility = visibility
    }
}
