/*
 * Wraps a command number and its Long result and delivers both to the observer's
 * onConfStatusChangedCmd.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards a command result from the OnConfStatusChanged event to a [MeetingUIObserver].
 */
internal class OnConfStatusChangedCmdDispatch(
    private val confInstInfo: ConfInstInfo,
    private val cmd: Int,
    private val ret: Long,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // cmd and ret are passed through uninterpreted, and any meaning is left to the observer.
        dispatchToObservers.onConfStatusChangedCmd(confInstInfo, cmd, ret)
    }
}
