/*
 * Captures a received indicator tab as raw bytes. The array is held by reference and not copied,
 * so every observer gets the same array.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class IndicatorTabReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val contentBytes: ByteArray
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onIndicatorTabReceived(confInstInfo, contentBytes)
    }
}
