/*
 * Wraps a speaker update, a speaker ID string and an integer update action, with its meeting
 * instance as a one-argument function that calls onRecvSpeakerUpdateMessage on its observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRecvSpeakerUpdateMessage1(
    private val confInstInfo: ConfInstInfo,
    private val speakerID: String,
    private val updateAction: Int,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * The action is passed on as a raw Int; this class does not interpret it.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRecvSpeakerUpdateMessage(confInstInfo, speakerID, updateAction)
    }
}
