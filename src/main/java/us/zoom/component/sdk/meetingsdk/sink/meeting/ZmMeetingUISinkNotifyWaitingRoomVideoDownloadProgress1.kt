/*
 * Turns a waiting-room video download percentage into a function value that passes it, with the
 * ConfInstInfo, to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyWaitingRoomVideoDownloadProgress1(
    private val confInstInfo: ConfInstInfo,
    private val percentage: Int
) : (MeetingUIObserver) -> Unit {

    /**
     * The Int is forwarded unchecked, and no clamping to a 0 to 100 range happens here.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onWaitingRoomVideoDownloadProgress(this.confInstInfo, this.percentage)
    }
}
