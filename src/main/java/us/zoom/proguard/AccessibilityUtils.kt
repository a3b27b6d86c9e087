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

    /** Same as requestAccessibilityFocus. */
    @JvmStatic
    fun sendAccessibilityFocusEvent(view: View?, delayMs: Long) = requestAccessibilityFocus(view, delayMs)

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

    /** Has the screen reader speak the string [resId] from [view]. */
    @JvmStatic
    fun announceForAccessibility(view: View?, resId: Int) {
        if (view == null) return
        view.announceForAccessibility(view.context.getString(resId))
    }

    /** Moves accessibility focus to [view] after [delayMs], once pending layout has settled. */
    @JvmStatic
    fun requestAccessibilityFocus(view: View?, delayMs: Long) {
        view?.postDelayed({
            view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
            view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }, delayMs)
    }

    /** Moves the screen reader's focus to [view]. */
    @JvmStatic
    fun sendAccessibilityFocusEvent(view: View?) {
        view?.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    /** Reads [text] out through the screen reader. */
    @JvmStatic
    fun announceForAccessibility(view: View?, text: CharSequence?) {
        if (view != null && !text.isNullOrEmpty()) {
            view.announceForAccessibility(text)
        }
    }
}
