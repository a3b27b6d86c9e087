/*
 * Stores the isPromote flag of a webinar role change and delivers it with the ConfInstInfo to
 * onChangeWebinarRoleReceive on a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnChangeWebinarRoleReceive1(
    private val confInstInfo: ConfInstInfo,
    private val isPromote: Boolean
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onChangeWebinarRoleReceive(this.confInstInfo, this.isPromote)
    }
}
