/*
 * Holds the meeting instance, sponsor user ID and action of a move indication, and replays them as
 * onRecvMoveGRIndication on the observer passed to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRecvMoveGRIndication1(
    private val confInstInfo: ConfInstInfo,
    private val sponsorUserID: Long,
    private val action: Int,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * Arguments keep the constructor's order, and the stored values never change, so only the
     * receiving observer differs between calls.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRecvMoveGRIndication(confInstInfo, sponsorUserID, action)
    }
}
