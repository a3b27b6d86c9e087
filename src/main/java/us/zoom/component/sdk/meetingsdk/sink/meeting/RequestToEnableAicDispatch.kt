/*
 * Carries a request to enable AIC from senderID, with an aicOption value, and forwards both to
 * onReceiveRequestToEnableAICMsg. Both are Long, so keep their order, since a swap would compile.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class RequestToEnableAicDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long,
    private val aicOption: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveRequestToEnableAICMsg(confInstInfo, senderID, aicOption)
    }
}
