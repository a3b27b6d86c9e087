package us.zoom.proguard

import androidx.fragment.app.FragmentActivity

/**
 * A message to send to a session: its text, its files, images, videos and other attachments, the
 * activity that sends it, and the session's data folder where attachments are prepared.
 * requestType 6 asks for the videos to be clipped first.
 */
data class MessageRequest(
    val sessionId: String,
    val activity: FragmentActivity,
    val sessionDataPath: String,
    val requestId: String? = null,
    val requestType: Int = 0,
    val files: MutableList<MessageAttachment> = mutableListOf(),
    val images: MutableList<MessageAttachment> = mutableListOf(),
    val videos: MutableList<MessageAttachment> = mutableListOf(),
    val attachments: MutableList<MessageAttachment> = mutableListOf(),
    val isSupportVideoClip: Boolean = false,
    val maxImageFileSize: Long = 0L,
    val text: String = ""
)
