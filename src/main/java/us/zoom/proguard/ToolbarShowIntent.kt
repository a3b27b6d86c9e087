/*
 * A closed set of singleton reasons for showing the toolbar, one object per reason, so callers can
 * match them with when or compare them by identity.
 */
package us.zoom.proguard

/** Why the toolbar is asked to show. */
sealed class ToolbarShowIntent {
    object Menu : ToolbarShowIntent()
    object More : ToolbarShowIntent()
    object Share : ToolbarShowIntent()
    object Reaction : ToolbarShowIntent()
    object Join : ToolbarShowIntent()
    object Leave : ToolbarShowIntent()
    object Chat : ToolbarShowIntent()
    object Record : ToolbarShowIntent()
    object Start : ToolbarShowIntent()
    object Resume : ToolbarShowIntent()
    object Open : ToolbarShowIntent()
    object Close : ToolbarShowIntent()
    object Dismiss : ToolbarShowIntent()
    object Pause : ToolbarShowIntent()
    object Pin : ToolbarShowIntent()
    object Unpin : ToolbarShowIntent()

    /**
     * Logs print the reason's simple class name, such as "Menu", instead of the default name with
     * a hash code.
     */
    override fun toString(): String = javaClass.simpleName
}
