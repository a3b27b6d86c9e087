/*
 * Captures a meeting instance and an optional byte payload for a local live stream privilege
 * request, then forwards both to the observer given to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestLocalLiveStreamPrivilegeReceived1(
    private val confInstInfo: ConfInstInfo,
    private val paramBytes: ByteArray?,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestLocalLiveStreamPrivilegeReceived(confInstInfo, paramBytes)
    }
}
