package us.zoom.proguard

/**
 * Why the toolbar is asked to hide. Empty is never blocked; Immediate hides without animation;
 * Forced and Immediate need auto-hide to be allowed.
 */
sealed class ToolbarHideIntent {
    object Empty : ToolbarHideIntent()
    object Normal : ToolbarHideIntent()
    object Immediate : ToolbarHideIntent()
    object Forced : ToolbarHideIntent()

    override fun toString(): String = javaClass.simpleName
}
