/*
 * Holds only the ConfInstInfo of an annotation draw-start event and calls onAnnotationDrawStart
 * with it on the MeetingUIObserver it is applied to.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnAnnotationDrawStart1(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onAnnotationDrawStart(this.confInstInfo)
    }
}
