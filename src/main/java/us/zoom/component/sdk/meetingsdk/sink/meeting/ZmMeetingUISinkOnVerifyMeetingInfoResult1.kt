/*
 * Carries the type and result codes of a meeting-info verification outcome to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVerifyMeetingInfoResult1(
    private val confInstInfo: ConfInstInfo,
    private val type: Int,
    private val result: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * Both values are Int and pass through in the order type, result; swapping them would not be
     * caught by the compiler.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onVerifyMeetingInfoResult(confInstInfo, type, result)
    }
}
