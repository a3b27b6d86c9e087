/*
 * Holds a meeting instance and, each time it is invoked, notifies the supplied observer through
 * onRequestWaitingForHost; the stored reference is never reassigned after construction.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestWaitingForHost1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestWaitingForHost(confInstInfo)
    }
}
