/*
 * Keeps the requesting senderID of an enable-summary request and forwards it with confInstInfo to
 * onReceiveRequestToEnableSummaryMsg for each observer it is called with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class RequestToEnableSummaryDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveRequestToEnableSummaryMsg(confInstInfo, senderID)
    }
}
