package us.zoom.proguard

/** Helpers for the shortcuts of the chat-list panel. */
object MMCLPanelOptUtils {
    /** Shortcuts shown by default: a shortcut counts once until the user changes it. */
    private const val DEFAULT_COUNT = 1

    /** The count a shortcut starts with before any use is recorded. */
    @JvmStatic
    fun defaultCount(): Int = DEFAULT_COUNT
}
