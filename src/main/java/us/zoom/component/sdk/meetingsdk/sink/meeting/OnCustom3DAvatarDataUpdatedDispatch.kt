/*
 * Carries only the conference info and calls onCustom3DAvatarDataUpdated on the observer given to
 * invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarDataUpdated event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarDataUpdatedDispatch(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // No detail of what changed is carried, so only the conference info reaches the observer.
        dispatchToObservers.onCustom3DAvatarDataUpdated(confInstInfo)
    }
}
