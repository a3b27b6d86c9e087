/*
 * Carries a Simulive webinar auto-reply state, an on/off flag and its reply text, with the meeting
 * instance to onSimuliveWebinarAutoReplyStatusChanged on the observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSimuliveWebinarAutoReplyStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val isAutoReply: Boolean,
    private val replyText: String,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * replyText is forwarded even when isAutoReply is false; this class does not clear it.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSimuliveWebinarAutoReplyStatusChanged(confInstInfo, isAutoReply, replyText)
    }
}
