/*
 * Wraps a request to enable query sent by senderID, and passes only that ID and confInstInfo to
 * onReceiveRequestToEnableQueryMsg when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class RequestToEnableQueryDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveRequestToEnableQueryMsg(confInstInfo, senderID)
    }
}
