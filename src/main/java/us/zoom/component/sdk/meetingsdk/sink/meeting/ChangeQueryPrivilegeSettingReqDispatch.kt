/*
 * Captures a change-query-privilege-setting request (reqId, senderID and expectSetting) and
 * replays it with confInstInfo to onReceiveChangeQueryPrivilegeSettingReqMsg on each observer it
 * is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ChangeQueryPrivilegeSettingReqDispatch(
    private val confInstInfo: ConfInstInfo,
    private val reqId: String,
    private val senderID: Long,
    private val expectSetting: Int
) : (MeetingUIObserver) -> Unit {
    /**
     * The values are fixed at construction, so invoking one instance for several observers gives
     * each the same arguments.
     */
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveChangeQueryPrivilegeSettingReqMsg(
            confInstInfo,
            reqId,
            senderID,
            expectSetting
        )
    }
}
