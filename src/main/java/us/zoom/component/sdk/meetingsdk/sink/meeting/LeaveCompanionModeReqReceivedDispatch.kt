/*
 * Captures a request to leave companion mode from a given sender and passes the sender id to each
 * observer it is applied to.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LeaveCompanionModeReqReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLeaveCompanionModeReqReceived(confInstInfo, senderID)
    }
}
