/*
 * Records whether a backsplash download succeeded and reports that Boolean, with the ConfInstInfo,
 * to a MeetingUIObserver's onBacksplashDownloadResult.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnBacksplashDownloadResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean
) : (MeetingUIObserver) -> Unit {

    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onBacksplashDownloadResult(this.confInstInfo, this.success)
    }
}
