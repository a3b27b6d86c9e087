/*
 * Captures the start of the local video device: render info handle, run type and device id. It
 * replays them in that order to each observer when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class MyVideoDeviceRunStartedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val renderInfo: Long,
    private val eRunType: Int,
    private val deviceID: String
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onMyVideoDeviceRunStarted(confInstInfo, renderInfo, eRunType, deviceID)
    }
}
