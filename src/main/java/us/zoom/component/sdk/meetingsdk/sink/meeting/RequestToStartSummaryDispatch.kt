/*
 * Holds a start-summary request, made of its requestID and the senderID, and relays both unchanged
 * with confInstInfo to onReceiveRequestToStartSummaryMsg whenever it is invoked with an observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class RequestToStartSummaryDispatch(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val senderID: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveRequestToStartSummaryMsg(confInstInfo, requestID, senderID)
    }
}
