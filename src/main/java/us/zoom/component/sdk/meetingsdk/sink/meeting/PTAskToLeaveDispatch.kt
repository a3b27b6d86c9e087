/*
 * Captures a request for a participant to leave, with its integer reason, and passes the reason
 * unchanged to each observer it is invoked on.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class PTAskToLeaveDispatch(
    private val confInstInfo: ConfInstInfo,
    private val reason: Int
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onPTAskToLeave(confInstInfo, reason)
    }
}
