/*
 * Defers delivery of a video face attribute status code to a MeetingUIObserver until invoke is
 * called.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVideoFaceAttributeStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val status: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * The status value is not checked here.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onVideoFaceAttributeStatusChanged(confInstInfo, status)
    }
}
