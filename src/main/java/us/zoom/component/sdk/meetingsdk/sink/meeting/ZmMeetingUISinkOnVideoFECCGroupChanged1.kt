/*
 * Stores the outcome of a video FECC group change and forwards it to a MeetingUIObserver on
 * invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVideoFECCGroupChanged1(
    private val confInstInfo: ConfInstInfo,
    private val isControlled: Boolean,
    private val isAdded: Boolean,
    private val userID: Long,
    private val isSuccess: Boolean,
    private val error: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // The three Boolean flags (isControlled, isAdded, isSuccess) are positional, so reordering
        // constructor or call arguments would still compile but mix them up.
        dispatchToObservers.onVideoFECCGroupChanged(confInstInfo, isControlled, isAdded, userID, isSuccess, error)
    }
}
