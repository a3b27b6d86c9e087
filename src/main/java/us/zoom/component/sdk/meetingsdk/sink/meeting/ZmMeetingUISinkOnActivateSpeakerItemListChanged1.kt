/*
 * Stores the active speaker item list as a byte array and passes it, unparsed and uncopied, to a
 * MeetingUIObserver's onActivateSpeakerItemListChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnActivateSpeakerItemListChanged1(
    private val confInstInfo: ConfInstInfo,
    private val activeItemsBytes: ByteArray
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onActivateSpeakerItemListChanged(this.confInstInfo, this.activeItemsBytes)
    }
}
