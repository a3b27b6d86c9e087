/*
 * Holds only the ConfInstInfo of a call-timeout event and calls onCallTimeout with it on the
 * MeetingUIObserver it is applied to.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyCallTimeout1(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onCallTimeout(this.confInstInfo)
    }
}
