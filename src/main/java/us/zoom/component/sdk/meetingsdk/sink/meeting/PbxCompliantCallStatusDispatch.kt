/*
 * Captures an integer call status and reports it with confInstInfo through
 * onPbxCompliantMeetingCallStatusChanged when invoked. The status value is passed through without
 * any checks.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class PbxCompliantCallStatusDispatch(
    private val confInstInfo: ConfInstInfo,
    private val status: Int
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onPbxCompliantMeetingCallStatusChanged(confInstInfo, status)
    }
}
