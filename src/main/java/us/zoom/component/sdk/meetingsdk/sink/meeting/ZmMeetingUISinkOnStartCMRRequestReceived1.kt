/*
 * Holds an incoming start CMR request, with its request ID and the sender's user ID, alongside the
 * meeting instance, and passes them to onStartCMRRequestReceived on the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnStartCMRRequestReceived1(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val senderID: Long,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onStartCMRRequestReceived(confInstInfo, requestID, senderID)
    }
}
