/*
 * Forwards a CTA item change, held as two undecoded byte arrays, to a MeetingUIObserver's
 * onActivateCTAItemListChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnActivateCTAItemListChanged1(
    private val confInstInfo: ConfInstInfo,
    private val newActiveItemsBytes: ByteArray,
    private val newDeactiveItemsBytes: ByteArray
) : (MeetingUIObserver) -> Unit {

    /**
     * The arrays are passed by reference, so any change an observer makes to them is visible to
     * later invocations.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onActivateCTAItemListChanged(this.confInstInfo, this.newActiveItemsBytes, this.newDeactiveItemsBytes)
    }
}
