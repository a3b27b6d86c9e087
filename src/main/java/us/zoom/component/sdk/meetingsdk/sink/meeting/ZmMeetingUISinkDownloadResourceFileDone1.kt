/*
 * Captures a finished resource-file download as a function value that forwards it to a
 * MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkDownloadResourceFileDone1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean,
    private val requestID: String,
    private val savedPath: String
) : (MeetingUIObserver) -> Unit {

    /**
     * Can run any number of times, and each call passes the same four stored values unchanged.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onDownloadResourceFileDone(this.confInstInfo, this.success, this.requestID, this.savedPath)
    }
}
