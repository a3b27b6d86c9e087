/*
 * Carries only the conference info and, when invoked, calls onConfirmUnreliableVanityURL on the
 * observer it receives.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnConfirmUnreliableVanityURL event to a [MeetingUIObserver].
 */
internal class OnConfirmUnreliableVanityURLDispatch(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // No other state exists, so each invocation produces an identical call.
        dispatchToObservers.onConfirmUnreliableVanityURL(confInstInfo)
    }
}
