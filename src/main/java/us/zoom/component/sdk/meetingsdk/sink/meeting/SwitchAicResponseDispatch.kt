/*
 * Holds the reply to a switch-AIC request, a timeout flag and an agree flag plus the switchAction
 * it answers, and delivers them with confInstInfo to onReceiveSwitchAICResponseMsg each time it is
 * invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class SwitchAicResponseDispatch(
    private val confInstInfo: ConfInstInfo,
    private val isTimeout: Boolean,
    private val isAgree: Boolean,
    private val switchAction: Int
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveSwitchAICResponseMsg(
            confInstInfo,
            isTimeout,
            isAgree,
            switchAction
        )
    }
}
