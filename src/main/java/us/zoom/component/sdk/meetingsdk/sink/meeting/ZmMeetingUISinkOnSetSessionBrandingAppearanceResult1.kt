/*
 * Follows the appearance info sink beside it, but for the set result: it keeps a meeting instance
 * and a success flag and calls onSetSessionBrandingAppearanceResult with them.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSetSessionBrandingAppearanceResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * Each invocation makes exactly one call, so invoking it twice delivers the notification
     * twice.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSetSessionBrandingAppearanceResult(confInstInfo, success)
    }
}
