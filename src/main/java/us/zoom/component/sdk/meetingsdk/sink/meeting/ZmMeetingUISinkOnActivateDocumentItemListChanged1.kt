/*
 * Holds the active document item list as an undecoded byte array and hands it, with the
 * ConfInstInfo, to onActivateDocumentItemListChanged on a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnActivateDocumentItemListChanged1(
    private val confInstInfo: ConfInstInfo,
    private val activeItemsBytes: ByteArray
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onActivateDocumentItemListChanged(this.confInstInfo, this.activeItemsBytes)
    }
}
