/*
 * Wraps a password verification outcome as a function that forwards the success flag to the given
 * MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVerifyPasswordResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * Repeated calls send the same flag, since success is immutable.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onVerifyPasswordResult(confInstInfo, success)
    }
}
