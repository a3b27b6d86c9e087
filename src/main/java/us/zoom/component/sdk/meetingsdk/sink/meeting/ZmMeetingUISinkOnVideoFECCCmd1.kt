/*
 * Bundles the eight arguments of a video FECC command so they can be replayed on a
 * MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVideoFECCCmd1(
    private val confInstInfo: ConfInstInfo,
    private val command: Int,
    private val commander: Long,
    private val executive: Long,
    private val receiver: Long,
    private val cameraIndex: Long,
    private val reason: Int,
    private val userInfo: Long
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Five fields (commander, executive, receiver, cameraIndex, userInfo) are Long, so only
        // argument order keeps them apart; keep it in step with onVideoFECCCmd's parameters.
        dispatchToObservers.onVideoFECCCmd(confInstInfo, command, commander, executive, receiver, cameraIndex, reason, userInfo)
    }
}
