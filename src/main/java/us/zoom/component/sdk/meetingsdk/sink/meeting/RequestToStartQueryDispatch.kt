/*
 * Stores a start-query request's reqId and senderID and delivers them with confInstInfo to
 * onReceiveRequestToStartQueryMsg. Unlike the enable-query request, this one carries a request ID.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class RequestToStartQueryDispatch(
    private val confInstInfo: ConfInstInfo,
    private val reqId: String,
    private val senderID: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveRequestToStartQueryMsg(confInstInfo, reqId, senderID)
    }
}
