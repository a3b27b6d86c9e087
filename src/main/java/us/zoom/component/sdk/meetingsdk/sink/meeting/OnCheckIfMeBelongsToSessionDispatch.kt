/*
 * Stores one session membership result and replays it into the observer passed to invoke by
 * calling onCheckIfMeBelongsToSession.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCheckIfMeBelongsToSession event to a [MeetingUIObserver].
 */
internal class OnCheckIfMeBelongsToSessionDispatch(
    private val confInstInfo: ConfInstInfo,
    private val isBelongTo: Boolean,
    private val sessionID: String,
    private val isNewSession: Boolean,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Arguments keep constructor order, and the read-only fields let the same instance serve
        // several observers alike.
        dispatchToObservers.onCheckIfMeBelongsToSession(confInstInfo, isBelongTo, sessionID, isNewSession)
    }
}
