/*
 * Defers an onVerifyMeetingInfo call carrying a type code until a MeetingUIObserver is supplied to
 * invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVerifyMeetingInfo1(
    private val confInstInfo: ConfInstInfo,
    private val type: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onVerifyMeetingInfo(confInstInfo, type)
    }
}
