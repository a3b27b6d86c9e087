/*
 * Captures which setting option changed, as an Int, together with the meeting instance, and
 * forwards both to onSettingStatusChanged on the observer it is given.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnSettingStatusChanged1(
    private val confInstInfo: ConfInstInfo,
    private val settingOption: Int,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * The option code is passed on unmapped.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onSettingStatusChanged(confInstInfo, settingOption)
    }
}
