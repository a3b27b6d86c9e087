/*
 * Records a user status change (command, user ID, action and the isMyself flag) for later delivery
 * to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnUserStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val cmd: Int,
    private val userID: Long,
    private val userAction: Int,
    private val isMyself: Boolean
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * Arguments keep their constructor order; cmd and userAction are both Int, so swapping them
     * would still compile.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onUserStatusChanged(confInstInfo, cmd, userID, userAction, isMyself)
    }
}
