/*
 * Captures the reply to a leave-companion-mode request. Note that the agree flag comes before the
 * sender id, both in the constructor and in the callback.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LeaveCompanionModeRspReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val isAgree: Boolean,
    private val senderID: Long
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLeaveCompanionModeRspReceived(confInstInfo, isAgree, senderID)
    }
}
