/*
 * Captures an annotation start-up event and, when applied to a MeetingUIObserver, passes the
 * ConfInstInfo, the isMyselfAnnotation flag and the Long renderInfo to onAnnotationStartedUp.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnAnnotationStartedUp1(
    private val confInstInfo: ConfInstInfo,
    private val isMyselfAnnotation: Boolean,
    private val renderInfo: Long
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onAnnotationStartedUp(this.confInstInfo, this.isMyselfAnnotation, this.renderInfo)
    }
}
