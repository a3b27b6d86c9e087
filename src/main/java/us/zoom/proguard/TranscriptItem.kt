package us.zoom.proguard

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * One row of the live transcript: a speaker header (plain or renamable) or a message; toString() is the
 * text the row shows. speakerId, msgId and isRenamed are set after construction, and copy() carries them over.
 */
sealed class TranscriptItem {
    var speakerId: Long = 0L
    var msgId: String = ""
    var isRenamed: Boolean = false

    protected fun <T : TranscriptItem> T.withStateOf(other: TranscriptItem): T {
        speakerId = other.speakerId
        msgId = other.msgId
        isRenamed = other.isRenamed
        return this
    }

    class Speaker(val time: String) : TranscriptItem() {
        fun copy(time: String = this.time): Speaker = Speaker(time).withStateOf(this)
        /** The row's text: a speaker header shows the time the speaker started. */
        override fun toString(): String = time
    }

    /** onRename gets the row position, the message id and the current name. */
    class EditableSpeaker(val time: String, val onRename: (Int, String, String) -> Unit) : TranscriptItem() {
        fun copy(time: String = this.time): EditableSpeaker = EditableSpeaker(time, onRename).withStateOf(this)
        override fun toString(): String = time
    }

    class Message(
        val content: String,
        val time: String,
        val textAlign: TextAlign,
        val alignment: Alignment.Horizontal,
    ) : TranscriptItem() {
        fun copy(content: String = this.content): Message = Message(content, time, textAlign, alignment).withStateOf(this)
        override fun toString(): String = content
    }
}
