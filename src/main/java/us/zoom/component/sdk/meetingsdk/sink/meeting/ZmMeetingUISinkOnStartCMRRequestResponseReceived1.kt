/*
 * Delivers the reply to a start CMR request as two flags, timeout and decline, along with the
 * meeting instance, to onStartCMRRequestResponseReceived on the observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnStartCMRRequestResponseReceived1(
    private val confInstInfo: ConfInstInfo,
    private val isTimeout: Boolean,
    private val isDecline: Boolean,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * Both flags are forwarded as given, timeout first and decline second; this class neither
     * combines nor checks them.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onStartCMRRequestResponseReceived(confInstInfo, isTimeout, isDecline)
    }
}
