/*
 * Carries a Boolean result and passes it, with the conference info, to
 * onCustom3DAvatarAllElementsInDefaultComponentDownloaded on the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarAllElementsInDefaultComponentDownloaded event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarAllElementsInDefaultComponentDownloadedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Boolean,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Unlike the per-avatar dispatch, no type or index accompanies the result.
        dispatchToObservers.onCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstInfo, result)
    }
}
