/*
 * Carries a request to switch AIC, made of requestID, senderID, aicOption and an integer
 * switchAction.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class SwitchAicRequestDispatch(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val senderID: Long,
    private val aicOption: Long,
    private val switchAction: Int
): (MeetingUIObserver) -> Unit {
    /**
     * Passes all five values to onReceiveSwitchAICRequestMsg in constructor order. senderID and
     * aicOption are both Long, so the compiler does not check their order.
     */
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveSwitchAICRequestMsg(
            confInstInfo,
            requestID,
            senderID,
            aicOption,
            switchAction
        )
    }

}
