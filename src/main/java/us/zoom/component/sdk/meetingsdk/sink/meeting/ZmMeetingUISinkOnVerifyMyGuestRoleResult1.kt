/*
 * Holds two flags from a guest-role verification and delivers them to a MeetingUIObserver when
 * invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVerifyMyGuestRoleResult1(
    private val confInstInfo: ConfInstInfo,
    private val isSuccess: Boolean,
    private val isGuest: Boolean
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // isSuccess and isGuest are both Boolean, so their position here is the only thing keeping
        // them apart.
        dispatchToObservers.onVerifyMyGuestRoleResult(confInstInfo, isSuccess, isGuest)
    }
}
