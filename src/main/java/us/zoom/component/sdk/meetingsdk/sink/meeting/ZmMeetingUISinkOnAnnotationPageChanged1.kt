/*
 * Captures an annotation page change, four Ints beside the ConfInstInfo, and forwards them to a
 * MeetingUIObserver's onAnnotationPageChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnAnnotationPageChanged1(
    private val confInstInfo: ConfInstInfo,
    private val curPageIndex: Int,
    private val totalPageNum: Int,
    private val pageOp: Int,
    private val pageID: Int
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        // All four values are Int, so a reordering here would still compile without any error.
        meetingUIObserver.onAnnotationPageChanged(this.confInstInfo, this.curPageIndex, this.totalPageNum, this.pageOp, this.pageID)
    }
}
