/*
 * Captures a local recording permission request, that is, a string request id plus the sender id,
 * and replays both on each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LocalRecordPermissionReqReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val senderID: Long
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLocalRecordPermissionReqReceived(confInstInfo, requestID, senderID)
    }
}
