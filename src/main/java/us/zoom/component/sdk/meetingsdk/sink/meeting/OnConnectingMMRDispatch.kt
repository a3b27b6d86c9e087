/*
 * Carries only the conference info and, when invoked, notifies the supplied observer through
 * onConnectingMMR.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnConnectingMMR event to a [MeetingUIObserver].
 */
internal class OnConnectingMMRDispatch(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Because it holds nothing mutable, one instance can be invoked repeatedly with the same
        // effect.
        dispatchToObservers.onConnectingMMR(confInstInfo)
    }
}
