/*
 * Counterpart to the start sink: carrying only the meeting instance, it calls
 * onShareMeetingChatStop on the observer passed to invoke, once per invocation.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnShareMeetingChatStop1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onShareMeetingChatStop(confInstInfo)
    }
}
