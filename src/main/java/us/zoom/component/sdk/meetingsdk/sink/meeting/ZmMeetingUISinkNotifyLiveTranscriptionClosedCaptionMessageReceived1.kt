/*
 * Wraps a live-transcription caption, a ConfAppProtos.CCMessage plus an Int type, into a function
 * value that forwards both to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkNotifyLiveTranscriptionClosedCaptionMessageReceived1(
    private val confInstInfo: ConfInstInfo,
    private val message: ConfAppProtos.CCMessage,
    private val type: Int
) : (MeetingUIObserver) -> Unit {

    /**
     * The message object is passed by reference each time this runs, not rebuilt.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onLiveTranscriptionClosedCaptionMessageReceived(this.confInstInfo, this.message, this.type)
    }
}
