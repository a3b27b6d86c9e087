/*
 * Holds a video render event type and user ID, and hands both to the MeetingUIObserver passed to
 * invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVideoRenderEvent1(
    private val confInstInfo: ConfInstInfo,
    private val type: Int,
    private val userID: Long
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // type is an Int and userID is a Long, so the compiler rejects a swap.
        dispatchToObservers.onVideoRenderEvent(confInstInfo, type, userID)
    }
}
