/*
 * Wraps a batch user-status change, an Int command and four arrays, and forwards it to a
 * MeetingUIObserver's onBatchUserStatusChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnBatchUserStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val userCMD: Int,
    private val userIDArray: LongArray,
    private val uniqueUserIDArray: LongArray,
    private val userActionArray: IntArray,
    private val isMyselfArray: BooleanArray
) : (MeetingUIObserver) -> Unit {

    /**
     * Nothing here checks that the four arrays have equal lengths, and they are passed exactly as
     * received.
     */
    override fun invoke(meetingUIObserver: MeetingUIObserver) {
        meetingUIObserver.onBatchUserStatusChanged(this.confInstInfo, this.userCMD, this.userIDArray, this.uniqueUserIDArray, this.userActionArray, this.isMyselfArray)
    }
}
