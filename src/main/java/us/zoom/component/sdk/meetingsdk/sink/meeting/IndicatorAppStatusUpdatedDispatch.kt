/*
 * Captures an indicator app status update as raw bytes. The array reference is stored without
 * copying, so any later change to the array shows up on invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class IndicatorAppStatusUpdatedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val contentBytes: ByteArray
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onIndicatorAppStatusUpdated(confInstInfo, contentBytes)
    }
}
