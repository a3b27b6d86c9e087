/*
 * Carries one real-time caption string and, when applied to a MeetingUIObserver, delivers it with
 * the ConfInstInfo to onRealtimeClosedCaptionMessageReceived.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyRealtimeClosedCaptionMessageReceived1(
    private val confInstInfo: ConfInstInfo,
    private val content: String
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onRealtimeClosedCaptionMessageReceived(this.confInstInfo, this.content)
    }
}
