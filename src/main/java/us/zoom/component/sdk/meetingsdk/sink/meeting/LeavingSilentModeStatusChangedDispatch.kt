/*
 * Captures a user's leaving-silent-mode status change and hands the user id and flag, unchanged,
 * to each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LeavingSilentModeStatusChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val userID: Long,
    private val isLeavingSilentMode: Boolean
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLeavingSilentModeStatusChanged(confInstInfo, userID, isLeavingSilentMode)
    }
}
