/*
 * Wraps one download-progress report as a function value that hands its request ID and the
 * complete and total values to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkDownloadResourceFileProgress1(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val complete: Double,
    private val total: Double
) : (MeetingUIObserver) -> Unit {

    /**
     * No ratio is computed here, so an observer that wants a fraction divides the values itself;
     * for example, 25.0 of 100.0 gives 0.25.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onDownloadResourceFileProgress(this.confInstInfo, this.requestID, this.complete, this.total)
    }
}
