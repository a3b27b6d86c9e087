/*
 * Captures a deleted chat message, its String msgID and Int deleteBy, and passes both with the
 * ConfInstInfo to a MeetingUIObserver's onChatMessageDeleted.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnChatMessageDeleted1(
    private val confInstInfo: ConfInstInfo,
    private val msgID: String,
    private val deleteBy: Int
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onChatMessageDeleted(this.confInstInfo, this.msgID, this.deleteBy)
    }
}
