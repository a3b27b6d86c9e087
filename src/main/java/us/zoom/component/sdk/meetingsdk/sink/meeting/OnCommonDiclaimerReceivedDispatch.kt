/*
 * Carries a payload as bytes and passes it, with the conference info, to the observer's
 * onCommonDisclaimerReceived.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCommonDiclaimerReceived event to a [MeetingUIObserver].
 */
internal class OnCommonDiclaimerReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val contentBytes: ByteArray,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // The stored array is passed as is and not copied, so observers invoked with this instance
        // share one array.
        dispatchToObservers.onCommonDisclaimerReceived(confInstInfo, contentBytes)
    }
}
