/*
 * Stores a suspend-meeting notice with its sender ID and suspendFeatures value, and delivers both
 * to a MeetingUIObserver when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSuspendMeetingReceived1(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long,
    private val suspendFeatures: Long
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * No interpretation happens here; suspendFeatures reaches the observer as the raw Long.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSuspendMeetingReceived(confInstInfo, senderID, suspendFeatures)
    }
}
