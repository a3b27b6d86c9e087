/*
 * Stores only the meeting instance and, when invoked with an observer, signals it through
 * onRequestUserConfirm; no further data travels with this event.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestUserConfirm1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestUserConfirm(confInstInfo)
    }
}
