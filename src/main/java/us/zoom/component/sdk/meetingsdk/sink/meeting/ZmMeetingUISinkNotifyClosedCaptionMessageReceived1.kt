/*
 * Stores one closed-caption message and passes its ID, text and time to a MeetingUIObserver's
 * onClosedCaptionMessageReceived.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyClosedCaptionMessageReceived1(
    private val confInstInfo: ConfInstInfo,
    private val msgId: String,
    private val content: String,
    private val time: Long
) : (MeetingUIObserver) -> Unit {

    /**
     * Nothing is checked or converted, and the Long time goes through as given.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onClosedCaptionMessageReceived(this.confInstInfo, this.msgId, this.content, this.time)
    }
}
