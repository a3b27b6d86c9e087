/*
 * Captures a participant's zapp status state so that one object can deliver the same values to
 * every observer it is applied to.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class GetPtUserZappStatusDispatch(
    private val confInstInfo: ConfInstInfo,
    private val state: Int
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onGetPtUserZappStatus(confInstInfo, state)
    }
}
