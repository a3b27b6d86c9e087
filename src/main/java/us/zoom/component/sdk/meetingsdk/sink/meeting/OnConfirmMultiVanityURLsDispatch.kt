/*
 * Carries no data beyond the conference info, and invoking it calls onConfirmMultiVanityURLs on
 * the supplied observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnConfirmMultiVanityURLs event to a [MeetingUIObserver].
 */
internal class OnConfirmMultiVanityURLsDispatch(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * Implementing (MeetingUIObserver) -> Unit lets an instance be passed anywhere such a function
     * type is expected.
     */
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onConfirmMultiVanityURLs(confInstInfo)
    }
}
