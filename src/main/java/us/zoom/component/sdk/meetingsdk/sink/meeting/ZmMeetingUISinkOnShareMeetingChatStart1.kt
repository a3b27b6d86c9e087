/*
 * Announces the start of shared meeting chat: it keeps just the meeting instance and hands it to
 * onShareMeetingChatStart for whichever observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnShareMeetingChatStart1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onShareMeetingChatStart(confInstInfo)
    }
}
