/*
 * Wraps an annotation shutdown event, the ConfInstInfo and a Long renderInfo, for delivery to a
 * MeetingUIObserver's onAnnotationShutDown.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnAnnotationShutDown1(
    private val confInstInfo: ConfInstInfo,
    private val renderInfo: Long
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onAnnotationShutDown(this.confInstInfo, this.renderInfo)
    }
}
