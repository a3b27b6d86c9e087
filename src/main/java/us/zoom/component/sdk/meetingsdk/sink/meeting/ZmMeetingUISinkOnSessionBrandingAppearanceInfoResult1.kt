/*
 * Relays the success flag of a session branding appearance info result, paired with its meeting
 * instance, to onSessionBrandingAppearanceInfoResult on the observer passed to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSessionBrandingAppearanceInfoResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * Only the flag travels; no appearance data is held here.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSessionBrandingAppearanceInfoResult(confInstInfo, success)
    }
}
