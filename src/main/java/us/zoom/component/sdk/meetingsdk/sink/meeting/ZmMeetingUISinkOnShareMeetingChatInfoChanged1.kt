/*
 * Signals a change in shared meeting chat info for one meeting instance by calling
 * onShareMeetingChatInfoChanged on the observer it is invoked with; no details of the change are
 * stored.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnShareMeetingChatInfoChanged1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onShareMeetingChatInfoChanged(confInstInfo)
    }
}
