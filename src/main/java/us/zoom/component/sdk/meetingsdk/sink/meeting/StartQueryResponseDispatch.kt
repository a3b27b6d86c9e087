/*
 * Captures the reply to a start-query request as two flags, timeout and agree, and passes them in
 * that order with confInstInfo to onReceiveStartQueryResponseMsg.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class StartQueryResponseDispatch(
    private val confInstInfo: ConfInstInfo,
    private val timeout: Boolean,
    private val agree: Boolean
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveStartQueryResponseMsg(confInstInfo, timeout, agree)
    }
}
