/*
 * Carries only the conference info and asks each observer it is invoked with to show the biometric
 * disclaimer prompt.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class NeedPromptBiometricDisclaimerDispatch(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onNeedPromptBiometricDisclaimer(confInstInfo)
    }
}
