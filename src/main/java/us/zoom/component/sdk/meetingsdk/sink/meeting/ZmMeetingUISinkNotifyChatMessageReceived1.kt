/*
 * Captures one received chat message and passes all nine stored values, in declaration order, to a
 * MeetingUIObserver's onChatMessageReceived.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyChatMessageReceived1(
    private val confInstInfo: ConfInstInfo,
    private val isSelfSend: Boolean,
    private val msgID: String,
    private val sender: Long,
    private val senderDisplayName: String,
    private val receiver: Long,
    private val receiverDisplayName: String,
    private val content: String,
    private val time: Long
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        // Sender and receiver have the same types, Long IDs and String names, so swapping those
        // arguments here would still compile; keep this order matching the constructor.
        meetingUIObserver.onChatMessageReceived(this.confInstInfo, this.isSelfSend, this.msgID, this.sender, this.senderDisplayName, this.receiver, this.receiverDisplayName, this.content, this.time)
    }
}
