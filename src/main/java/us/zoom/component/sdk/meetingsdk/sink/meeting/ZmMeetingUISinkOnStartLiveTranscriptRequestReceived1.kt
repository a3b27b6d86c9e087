/*
 * Captures a live-transcript start request (sender ID and anonymity flag) so it can be replayed on
 * any MeetingUIObserver given to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * The Lambda arity of 1 matches invoke's single observer argument.
 */
internal class ZmMeetingUISinkOnStartLiveTranscriptRequestReceived1(
    private val confInstInfo: ConfInstInfo,
    private val fromUserID: Long,
    private val isAnonymous: Boolean
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onStartLiveTranscriptRequestReceived(confInstInfo, fromUserID, isAnonymous)
    }
}
