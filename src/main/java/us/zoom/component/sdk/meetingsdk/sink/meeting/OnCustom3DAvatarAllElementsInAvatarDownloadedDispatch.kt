/*
 * Records a Boolean result with a type and an index and forwards them, with the conference info,
 * to onCustom3DAvatarAllElementsInAvatarDownloaded.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarAllElementsInAvatarDownloaded event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarAllElementsInAvatarDownloadedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Boolean,
    private val type: Int,
    private val index: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // result is a Boolean flag, while type and index are passed as given, without range
        // checks.
        dispatchToObservers.onCustom3DAvatarAllElementsInAvatarDownloaded(confInstInfo, result, type, index)
    }
}
