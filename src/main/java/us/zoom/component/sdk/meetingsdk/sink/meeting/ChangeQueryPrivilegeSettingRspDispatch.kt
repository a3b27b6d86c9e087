/*
 * Holds the outcome of a change-query-privilege-setting request as a timeout flag and a decline
 * flag, and forwards both unchanged with confInstInfo to
 * onReceiveChangeQueryPrivilegeSettingRspMsg when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ChangeQueryPrivilegeSettingRspDispatch(
    private val confInstInfo: ConfInstInfo,
    private val timeout: Boolean,
    private val decline: Boolean
) : (MeetingUIObserver) -> Unit{
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveChangeQueryPrivilegeSettingRspMsg(
            confInstInfo,
            timeout,
            decline
        )
    }

}
