/*
 * Captures the result code of an upgrade-this-free-meeting event and hands it to a
 * MeetingUIObserver on invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnUpgradeThisFreeMeeting1(
    private val confInstInfo: ConfInstInfo,
    private val result: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onUpgradeThisFreeMeeting(confInstInfo, result)
    }
}
