/*
 * Carries a type, an index and a category and forwards them, with the conference info, to
 * onCustom3DAvatarElementThumbDownloaded on the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarElementThumbDownloaded event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarElementThumbDownloadedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val type: Int,
    private val index: Int,
    private val category: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // No result flag exists here, and the three Ints must stay in this order because a swap
        // would still compile.
        dispatchToObservers.onCustom3DAvatarElementThumbDownloaded(confInstInfo, type, index, category)
    }
}
