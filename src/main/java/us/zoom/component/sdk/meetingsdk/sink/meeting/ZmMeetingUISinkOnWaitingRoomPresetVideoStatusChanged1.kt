/*
 * Has the same shape as the audio sink, but calls onWaitingRoomPresetVideoStatusChanged with the
 * captured ConfInstInfo on the observer given to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnWaitingRoomPresetVideoStatusChanged1(
    private val confInstInfo: ConfInstInfo
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onWaitingRoomPresetVideoStatusChanged(confInstInfo)
    }
}
