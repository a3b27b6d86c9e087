/*
 * Captures the reply to a start-summary request as the isTimeout and isDecline flags and forwards
 * them with confInstInfo to onReceiveStartSummaryRspMsg. Here the second flag means decline, not
 * agree.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class StartSummaryResponseDispatch(
    private val confInstInfo: ConfInstInfo,
    private val isTimeout: Boolean,
    private val isDecline: Boolean
): (MeetingUIObserver) -> Unit{
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveStartSummaryRspMsg(confInstInfo, isTimeout, isDecline)
    }
}
