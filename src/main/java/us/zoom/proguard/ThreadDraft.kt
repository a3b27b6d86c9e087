package us.zoom.proguard

/** A saved draft of a chat thread: its text (empty when cleared), when it was saved, and whether it still applies. */
data class ThreadDraft(val text: String?, val timestamp: Long, val isValid: Boolean)
