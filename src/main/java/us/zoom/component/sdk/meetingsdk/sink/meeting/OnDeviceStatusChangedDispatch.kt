/*
 * Holds a command code and its Int result and delivers both to the observer's
 * onDeviceStatusChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnDeviceStatusChanged event to a [MeetingUIObserver].
 */
internal class OnDeviceStatusChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val cmd: Int,
    private val ret: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Here ret is an Int, unlike the Long ret of the conference command dispatch.
        dispatchToObservers.onDeviceStatusChanged(confInstInfo, cmd, ret)
    }
}
