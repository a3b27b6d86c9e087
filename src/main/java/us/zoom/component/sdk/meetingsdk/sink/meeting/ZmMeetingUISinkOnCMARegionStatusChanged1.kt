/*
 * Holds a region string and an Int status and, when applied, forwards both with the ConfInstInfo
 * to a MeetingUIObserver's onCMARegionStatusChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnCMARegionStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val region: String,
    private val status: Int
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onCMARegionStatusChanged(this.confInstInfo, this.region, this.status)
    }
}
