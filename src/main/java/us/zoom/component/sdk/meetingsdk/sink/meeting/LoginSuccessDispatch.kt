/*
 * Captures a login success with its integer type. It forwards that type as-is, without
 * interpreting it, to each observer when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LoginSuccessDispatch(
    private val confInstInfo: ConfInstInfo,
    private val type: Int
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLoginSuccess(confInstInfo, type)
    }
}
