/*
 * Carries only the conference info and signals each observer it is invoked with that launch
 * parameters are ready.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LaunchConfParamReadyDispatch(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onLaunchConfParamReady(confInstInfo)
    }
}
