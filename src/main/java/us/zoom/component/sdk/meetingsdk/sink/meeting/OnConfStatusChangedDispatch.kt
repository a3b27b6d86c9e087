/*
 * Holds a single status code and reports it through onConfStatusChanged on the observer supplied
 * to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnConfStatusChanged event to a [MeetingUIObserver].
 */
internal class OnConfStatusChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val eStatus: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // eStatus is forwarded as a plain Int with no validation.
        dispatchToObservers.onConfStatusChanged(confInstInfo, eStatus)
    }
}
