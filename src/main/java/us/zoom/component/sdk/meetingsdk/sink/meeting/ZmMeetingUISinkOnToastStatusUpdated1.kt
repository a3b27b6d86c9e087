/*
 * Defers a toast status update, with its optional byte content, until a MeetingUIObserver is
 * supplied to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnToastStatusUpdated1(
    private val confInstInfo: ConfInstInfo,
    private val contentBytes: ByteArray?
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onToastStatusUpdated(confInstInfo, contentBytes)
    }
}
