/*
 * Captures an identity-provider verification result, the user id and an integer error code, and
 * repeats it for each observer it is invoked on.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class IdpVerifyResultDispatch(
    private val confInstInfo: ConfInstInfo,
    private val userID: Long,
    private val verifyError: Int
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onIdpVerifyResult(confInstInfo, userID, verifyError)
    }
}
