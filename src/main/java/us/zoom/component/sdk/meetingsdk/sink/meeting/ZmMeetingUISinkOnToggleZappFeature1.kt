/*
 * Wraps a Zapp feature toggle state in a one-argument function that calls onToggleZappFeature on
 * the observer passed in.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnToggleZappFeature1(
    private val confInstInfo: ConfInstInfo,
    private val state: Int
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onToggleZappFeature(confInstInfo, state)
    }
}
