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

    /** A screen reader is running (same test as isSpokenFeedbackEnabled). */
    @JvmStatic
    fun isScreenReaderEnabled(context: Context?): Boolean = isSpokenFeedbackEnabled(context)

    /** A voice-over screen reader is running (same test as isSpokenFeedbackEnabled). */
    @JvmStatic
    fun isVoiceOverRunning(context: Context?): Boolean = isSpokenFeedbackEnabled(context)

    /** Makes a clickable control reachable by accessibility services, announced as a button. */
    @JvmStatic
    fun setupAccessibility(view: View?) {
        if (view == null) return
        view.isFocusable = true
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: android.view.accessibility.AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = android.widget.Button::class.java.name
            }
        }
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
