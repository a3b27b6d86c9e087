/*
 * Carries only the conference info and calls onCustom3DAvatarElementDataUpdated on the observer
 * passed to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarElementDataUpdated event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarElementDataUpdatedDispatch(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // As with the avatar-level update, no element identity is included in the call.
        dispatchToObservers.onCustom3DAvatarElementDataUpdated(confInstInfo)
    }
}
