/*
 * Captures the name attached to a sent invitation and forwards it, with the conference info, to
 * each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class PTInvitationSentDispatch(
    private val confInstInfo: ConfInstInfo,
    private val name: String
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onPTInvitationSent(confInstInfo, name)
    }
}
