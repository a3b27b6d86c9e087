/*
 * Captures a host telephone-binding notification. Operator id, bound user id and the bound flag
 * are stored once, and each invoke forwards them in that same order.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Because the class is a (MeetingUIObserver) -> Unit, it can be passed anywhere that function type
 * is accepted.
 */
internal class HostBindTelNotificationDispatch(
    private val confInstInfo: ConfInstInfo,
    private val operatorUserID: Long,
    private val boundUserID: Long,
    private val isBound: Boolean
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onHostBindTelNotification(confInstInfo, operatorUserID, boundUserID, isBound)
    }
}
