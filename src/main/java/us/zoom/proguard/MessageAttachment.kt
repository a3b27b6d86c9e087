package us.zoom.proguard

/**
 * One file, image or video of a message being sent: its local path, its size in bytes (0 or less
 * when not known yet), whether it is already in the session's own folder, its message type and,
 * for a video, the clip range in milliseconds.
 */
data class MessageAttachment(
    var path: String,
    var size: Long = 0L,
    val isLocal: Boolean = false,
    val messageType: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L
)
